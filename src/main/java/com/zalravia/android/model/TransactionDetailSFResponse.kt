/*
 * Holds transaction detail fields plus an optional list of items, and serialises them to and from
 * a Parcel. The write side and the read side follow one field order. The item list is encoded as a
 * presence flag, then a count, then each item's own fields as written by TransactionDetailItemSF.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class TransactionDetailSFResponse(var transaction_date: String?,
                                  var transaction_status: Int = 0,
                                  var transaction_status_description: String?,
                                  var items: List<TransactionDetailItemSF>?,
                                  var payment_type: String?,
                                  var transaction_token: String?,
                                  var order_id: String?,
                                  var checkout_amount: Double = 0.0) : BaseBean() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transaction_date)
        out.writeInt(transaction_status)
        out.writeString(transaction_status_description)
        // A local copy lets the compiler smart-cast the mutable property after the null check.
        val items = this.items
        // A null list writes flag 0 alone, while an empty list writes 1 then 0, so the two cases
        // stay distinct; a list of two items writes 1, then 2, then both item records back to
        // back.
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (v in items) {
                v.writeToParcel(out, flags)
            }
        }
        out.writeString(payment_type)
        out.writeString(transaction_token)
        out.writeString(order_id)
        out.writeDouble(checkout_amount)
    }

    class Creator : Parcelable.Creator<TransactionDetailSFResponse> {
        override fun createFromParcel(parcel: Parcel): TransactionDetailSFResponse {
            return TransactionDetailSFResponse(
                    transaction_date = parcel.readString(),
                    transaction_status = parcel.readInt(),
                    transaction_status_description = parcel.readString(),
                    items = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // This count is the one written just before the items, and exactly that
                        // many item records are consumed before payment_type is read.
                        val size = parcel.readInt()
                        val list = ArrayList<TransactionDetailItemSF>(size)
                        for (index in 0 until size) {
                            list.add(TransactionDetailItemSF.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    payment_type = parcel.readString(),
                    transaction_token = parcel.readString(),
                    order_id = parcel.readString(),
                    checkout_amount = parcel.readDouble()
            )
        }

        override fun newArray(i: Int): Array<TransactionDetailSFResponse?> = arrayOfNulls(i)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetailSFResponse> = Creator()
    }
}
