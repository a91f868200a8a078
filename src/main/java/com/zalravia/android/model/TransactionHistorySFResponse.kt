/*
 * Carries a transaction history summary: a total balance, a transaction count and a list of
 * history entries. It moves through an Android Parcel by writeToParcel and is rebuilt by CREATOR.
 * CREATOR must read each value in the same order it was written.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class TransactionHistorySFResponse(
    var total_balance: Double = 0.0,
    var total_transaction: Int = 0,
    var transactions: List<TransactionHistorySF>
) : BaseBean() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(total_balance)
        out.writeInt(total_transaction)
        // The entry count is written before the entries so that createFromParcel knows how many to
        // read back. For example, three entries write 3 and then each entry's own fields in turn.
        // Entries carry no null marker, so transactions must not be null.
        out.writeInt(transactions.size)
        transactions.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionHistorySFResponse> {
            override fun createFromParcel(parcel: Parcel): TransactionHistorySFResponse = TransactionHistorySFResponse(
                parcel.readDouble(),
                parcel.readInt(),
                ArrayList<TransactionHistorySF>().apply {
                    // Each entry reads its fields straight from the shared parcel. This only works
                    // while TransactionHistorySF's reader consumes exactly what its writeToParcel
                    // produced.
                    repeat(parcel.readInt()) {
                        add(TransactionHistorySF.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int): Array<TransactionHistorySFResponse?> = arrayOfNulls(size)
        }
    }
}
