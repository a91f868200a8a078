/*
 * Holds a day's summary: a display date, a numeric date, a balance and a count of successful
 * transactions. It parcels them as a string, a long, a double and an int.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Summary(
    var dateHuman: String? = null,
    var date: Long = 0,
    var balance: Double = 0.0,
    var successTransaction: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readInt()
    ) {
    }

    /**
     * This order must match the Parcel constructor; only dateHuman may be null, and writeString
     * and readString carry that null without a separate flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateHuman)
        parcel.writeLong(date)
        parcel.writeDouble(balance)
        parcel.writeInt(successTransaction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Summary> {
        override fun createFromParcel(parcel: Parcel): Summary {
            return Summary(parcel)
        }

        override fun newArray(size: Int): Array<Summary?> {
            return arrayOfNulls(size)
        }
    }
}
