/*
 * Holds a buyer's first name and parcels it as a single string.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class Buyer(
    var firstName: String = ""
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only value written, so createFromParcel reads back exactly one string.
        parcel.writeString(firstName)
    }

    companion object CREATOR : Parcelable.Creator<Buyer> {
        override fun createFromParcel(parcel: Parcel): Buyer {
            return Buyer(parcel.readString())
        }

        override fun newArray(size: Int): Array<Buyer?> {
            return arrayOfNulls(size)
        }
    }

}
