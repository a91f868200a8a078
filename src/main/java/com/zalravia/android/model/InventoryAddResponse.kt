/*
 * Holds the nullable sub-merchant and product ids returned after adding an inventory item, and
 * copies them through a Parcel. Each id is stored as a flag int, 0 for null, followed by the id
 * when the flag is 1.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class InventoryAddResponse(
        var sub_merchant_id: Int?,
        var product_id: Int?
) : BaseBean() {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sub_merchant_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sub_merchant_id!!)
        }

        // The second flag follows the first id, so sub_merchant_id 3 with a null product_id writes
        // 1, 3, 0.
        if (product_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(product_id!!)
        }

    }

    companion object CREATOR : Parcelable.Creator<InventoryAddResponse> {
        override fun createFromParcel(parcel: Parcel): InventoryAddResponse {
            return InventoryAddResponse(parcel)
        }

        override fun newArray(size: Int): Array<InventoryAddResponse?> {
            return arrayOfNulls(size)
        }
    }
}
