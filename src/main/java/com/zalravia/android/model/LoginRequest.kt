/*
 * Holds a username and password as nullable strings and parcels them in that order.
 * createFromParcel reads them back in the same order, and nulls pass through writeString and
 * readString unchanged.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class LoginRequest(
    var username: String? = null,
    var password: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(username)
        out.writeString(password)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginRequest> = object : Parcelable.Creator<LoginRequest> {
            override fun createFromParcel(source: Parcel): LoginRequest =
                LoginRequest(
                    source.readString(),
                    source.readString()
                )

            override fun newArray(size: Int): Array<LoginRequest?> = arrayOfNulls(size)
        }
    }
}
