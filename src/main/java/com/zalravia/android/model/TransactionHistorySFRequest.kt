/*
 * Wraps a sub-merchant id as a Parcelable that writes and reads a single int.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class TransactionHistorySFRequest : Parcelable {

    var sub_merchant_id: Int = 0

    /**
     * JvmOverloads also generates a no-argument constructor for Java callers, which sets the id to
     * 0.
     */
    @JvmOverloads
    constructor(sub_merchant_id: Int = 0) {
        this.sub_merchant_id = sub_merchant_id
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sub_merchant_id)
    }

    /**
     * Reads back the one int that writeToParcel wrote.
     */
    class Creator : Parcelable.Creator<TransactionHistorySFRequest> {
        override fun createFromParcel(parcel: Parcel): TransactionHistorySFRequest {
            return TransactionHistorySFRequest(
                    sub_merchant_id = parcel.readInt()
            )
        }

        override fun newArray(i: Int): Array<TransactionHistorySFRequest?> = arrayOfNulls(i)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransactionHistorySFRequest> = Creator()
    }
}
