/*
 * Carries the merchant and sub-merchant ids as a parcelable request. Both are plain Ints that
 * default to 0, so they are written and read back in the same order with no null flags.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class InventoryCatalogRequest(
    var merchant_id: Int = 0,
    var sub_merchant_id: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(merchant_id)
        out.writeInt(sub_merchant_id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryCatalogRequest> = object : Parcelable.Creator<InventoryCatalogRequest> {
            // Reads merchant_id and then sub_merchant_id, in the same order writeToParcel wrote
            // them.
            override fun createFromParcel(source: Parcel): InventoryCatalogRequest =
                InventoryCatalogRequest(
                    source.readInt(),
                    source.readInt()
                )

            override fun newArray(size: Int): Array<InventoryCatalogRequest?> = arrayOfNulls(size)
        }
    }
}
