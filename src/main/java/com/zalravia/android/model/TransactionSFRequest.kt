/*
 * Holds the filter for a transaction query, a sub-merchant id and a date string, and moves it
 * through a Parcel.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class TransactionSFRequest(
    var sub_merchant_id: Int = 0,
    var filter_date: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The int must be written before the string, because createFromParcel reads them in that
     * order. A null filter_date comes back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sub_merchant_id)
        out.writeString(filter_date)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionSFRequest> {
            override fun createFromParcel(parcel: Parcel): TransactionSFRequest = TransactionSFRequest(
                parcel.readInt(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<TransactionSFRequest?> = arrayOfNulls(size)
        }
    }
}
