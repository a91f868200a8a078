/*
 * Wraps a single transaction token as a Parcelable, writing and reading that one nullable string.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class TransactionDetailSFRequest(var transaction_token: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transaction_token)
    }

    /**
     * Reads back the one string written by writeToParcel, so a null token comes back as null after
     * the round trip.
     */
    class Creator : Parcelable.Creator<TransactionDetailSFRequest> {
        override fun createFromParcel(parcel: Parcel): TransactionDetailSFRequest {
            return TransactionDetailSFRequest(
                    transaction_token = parcel.readString()
            )
        }

        override fun newArray(i: Int): Array<TransactionDetailSFRequest?> = arrayOfNulls(i)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetailSFRequest> = Creator()
    }
}
