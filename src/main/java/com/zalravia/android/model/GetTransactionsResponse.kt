package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Transactions of one sub-merchant in a date window; transactionDate is in seconds.
 */
class GetTransactionsResponse(var transactions: ArrayList<Transaction>? = null) : BaseBean() {

    /**
     * Inherited BaseBean fields are not written; a 0/1 flag keeps a null list apart from an empty
     * one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Same 0/1 flag scheme as GetSubMerchantsResponse, with no leading string.
        if (transactions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count precedes the records so the reader stops after exactly that many
            // Transaction records.
            out.writeInt(transactions!!.size)
            transactions!!.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetTransactionsResponse> = object : Parcelable.Creator<GetTransactionsResponse> {
            // An empty list comes back empty, not null. Only a 0 flag yields null.
            override fun createFromParcel(parcel: Parcel): GetTransactionsResponse = GetTransactionsResponse(
                if (parcel.readInt() == 0) null else ArrayList<Transaction>().apply {
                    repeat(parcel.readInt()) {
                        add(Transaction.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int): Array<GetTransactionsResponse?> = arrayOfNulls(size)
        }
    }
}
