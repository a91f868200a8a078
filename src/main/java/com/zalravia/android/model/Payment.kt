/*
 * Holds one payment option with an id, a name and three Double amounts, and parcels all five
 * fields in declaration order. tenure turns the id string into a month count for the recognised
 * plan ids.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class Payment(
        var id: String? = null,
        var name: String? = null,
        var limit: Double = 0.0,
        var remaining: Double = 0.0,
        var personal_loan_remaining: Double = 0.0
) : Parcelable {

    val tenure: Int
    get() = when (id) {
        "3_months" -> 3
        "6_months" -> 6
        "12_months" -> 12
        "30_days" -> 0
        else -> -1
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeDouble(limit)
        out.writeDouble(remaining)
        out.writeDouble(personal_loan_remaining)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
            override fun createFromParcel(source: Parcel): Payment =
                    Payment(
                            source.readString(),
                            source.readString(),
                            source.readDouble(),
                            source.readDouble(),
                            source.readDouble()
                    )

            override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
        }
    }
}
