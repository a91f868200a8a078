/*
 * Pairs a day string with a balance total and copies both through a Parcel, the string first and
 * then the double.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class TransactionHistorySF : Parcelable {

    var day_by_date: String? = null
    var total_balance_date: Double = 0.0

    constructor(day_by_date: String?, total_balance_date: Double = 0.0) {
        this.day_by_date = day_by_date
        this.total_balance_date = total_balance_date
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(day_by_date)
        out.writeDouble(total_balance_date)
    }

    /**
     * Reads in the same order that writeToParcel writes, day_by_date and then total_balance_date;
     * if either side were reordered, each field would be read from the other's slot.
     */
    class Creator : Parcelable.Creator<TransactionHistorySF> {
        override fun createFromParcel(parcel: Parcel): TransactionHistorySF {
            return TransactionHistorySF(
                    day_by_date = parcel.readString(),
                    total_balance_date = parcel.readDouble()
            )
        }

        override fun newArray(i: Int): Array<TransactionHistorySF?> = arrayOfNulls(i)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransactionHistorySF> = Creator()
    }
}
