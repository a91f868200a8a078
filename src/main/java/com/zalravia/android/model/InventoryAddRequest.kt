/*
 * Holds the brand, product name, price and image of an inventory item to add, along with the
 * sub-merchant id and optional merchant user id, and moves them through a Parcel. Fields go in
 * constructor order, so writeToParcel and the Parcel constructor must change together.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class InventoryAddRequest(var brand_name: String?,
                          var sub_merchant_id: Int,
                          var product_name: String?,
                          var merchant_user_id: Int?,
                          var product_price: Double = 0.0,
                          var product_image: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readDouble(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand_name)
        parcel.writeInt(sub_merchant_id)
        parcel.writeString(product_name)
        if (merchant_user_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(merchant_user_id!!)
        }

        parcel.writeDouble(product_price)
        parcel.writeString(product_image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InventoryAddRequest> {
        override fun createFromParcel(parcel: Parcel): InventoryAddRequest {
            return InventoryAddRequest(parcel)
        }

        override fun newArray(size: Int): Array<InventoryAddRequest?> {
            return arrayOfNulls(size)
        }
    }
}
