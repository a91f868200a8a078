/*
 * Wraps a list of ProductCart entries and parcels it as a count followed by each entry's fields
 * inline.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ProductCarts(
    var productCartList: ArrayList<ProductCart> = arrayListOf(),
) : Parcelable {
    override fun describeContents() = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productCartList.size)
        // Entries carry no null flag of their own; each writes its catalog flag, catalog fields
        // and qty.
        productCartList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductCarts> {
            // The count read first drives repeat: a count of 2 reads two ProductCart records back
            // to back, and a count of 0 gives an empty list.
            override fun createFromParcel(parcel: Parcel) = ProductCarts(productCartList = arrayListOf<ProductCart>().apply { repeat (parcel.readInt()) { add(ProductCart.CREATOR.createFromParcel(parcel)) } })
            override fun newArray(size: Int) = arrayOfNulls<ProductCarts>(size)
        }
    }
}
