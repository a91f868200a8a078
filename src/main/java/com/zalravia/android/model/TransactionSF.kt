/*
 * Holds one transaction (amount, status, time, order and token) as a Parcelable. writeToParcel and
 * CREATOR must handle its six fields in the same order.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class TransactionSF(
    var checkout_amount: Double = 0.0,
    var status_description: String?,
    var status: Int = 0,
    var time_by_date: String?,
    var order_id: String?,
    var transaction_token: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is double, string, int, then three strings. createFromParcel reads by position, so
     * swapping two writes would shift every later read. Null strings pass through writeString and
     * come back as null from readString.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(checkout_amount)
        out.writeString(status_description)
        out.writeInt(status)
        out.writeString(time_by_date)
        out.writeString(order_id)
        out.writeString(transaction_token)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionSF> {
            override fun createFromParcel(parcel: Parcel): TransactionSF = TransactionSF(
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<TransactionSF?> = arrayOfNulls(size)
        }
    }
}
