/*
 * Carries a transaction summary with an optional list of TransactionSF entries through a Parcel.
 * writeToParcel and CREATOR agree on a fixed layout: the count, the balance, a presence flag, then
 * the list size and entries. Unlike the history response, the int count comes before the double
 * balance here.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class TransactionSFResponse(
    var total_transaction: Int = 0,
    var total_balance: Double = 0.0,
    var transactions: List<TransactionSF>? = null
) : BaseBean() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(total_transaction)
        out.writeDouble(total_balance)

        // The flag keeps null apart from empty. Null writes only 0. An empty list writes 1 then 0,
        // and it comes back as an empty list, not null.
        if (transactions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(transactions!!.size)
            transactions!!.forEach {
                it.writeToParcel(out, flags)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionSFResponse> {
            override fun createFromParcel(parcel: Parcel): TransactionSFResponse = TransactionSFResponse(
                parcel.readInt(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else ArrayList<TransactionSF>().apply {
                    repeat(parcel.readInt()) {
                        add(TransactionSF.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int): Array<TransactionSFResponse?> = arrayOfNulls(size)
        }
    }
}
