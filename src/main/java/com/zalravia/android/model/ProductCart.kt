/*
 * Pairs an optional Catalog with a quantity. The catalog goes first behind a 0/1 presence flag,
 * followed by qty, and createFromParcel reads them back in that order.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ProductCart(
    var catalog: Catalog?,
    var qty: Int = 0,
): Parcelable{
    override fun describeContents() = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (catalog == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Catalog's fields sit inline between the flag and qty, so qty is read only after
            // Catalog.CREATOR has consumed them.
            catalog!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(qty)
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductCart> {
            override fun createFromParcel(parcel: Parcel) = ProductCart(if (parcel.readInt() == 0) { null } else { Catalog.CREATOR.createFromParcel(parcel) }, parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<ProductCart>(size)
        }
    }
}
