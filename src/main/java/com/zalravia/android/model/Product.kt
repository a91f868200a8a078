/*
 * Holds a product's name, SKU and cancellation reason, and parcels the three strings in
 * declaration order.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Product(
    var name: String = "",
    var sku: String? = null,
    var cancellationReason : String? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(sku)
        parcel.writeString(cancellationReason)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            // name is non-null when written, so the non-null assertion on the first read holds for
            // parcels made by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = Product(parcel.readString()!!, parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<Product>(size)
        }
    }
}
