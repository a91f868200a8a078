/*
 * Carries a grant type with username and password fields for a token request and passes the three
 * strings through a Parcel in the order they are read back.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class TokenRequest(
    var grant_type: String = "client_credentials",
    var username: String = "YOUR_CLIENT_ID",
    var password: String = "YOUR_CLIENT_SECRET"
) : Parcelable {
    /**
     * Each read uses !!, so a null string in the Parcel throws; writeToParcel never writes one
     * because all three fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(grant_type)
        parcel.writeString(username)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenRequest> {
        override fun createFromParcel(parcel: Parcel): TokenRequest {
            return TokenRequest(parcel)
        }

        override fun newArray(size: Int): Array<TokenRequest?> {
            return arrayOfNulls(size)
        }
    }
}
