/*
 * Holds a product id and a sub-merchant id, both optional and null by default, and moves them
 * through a Parcel. Each id is written as a flag int, followed by the value only when it is
 * present, with product_id first.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class InventoryCatalogDetailRequest(
        var product_id: Int? = null,
        var sub_merchant_id: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (product_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(product_id!!)
        }

        if (sub_merchant_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sub_merchant_id!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InventoryCatalogDetailRequest> {
        override fun createFromParcel(parcel: Parcel): InventoryCatalogDetailRequest {
            return InventoryCatalogDetailRequest(parcel)
        }

        override fun newArray(size: Int): Array<InventoryCatalogDetailRequest?> {
            return arrayOfNulls(size)
        }
    }
}
