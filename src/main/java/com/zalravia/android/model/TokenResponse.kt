/*
 * Holds a token reply: access token, token type, optional expiry and scope. writeToParcel and
 * CREATOR.createFromParcel share one field order, with the expiry placed behind a 0 or 1 flag.
 * Reading happens in CREATOR, since the class has no Parcel constructor.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class TokenResponse(
    var access_token: String? = null,
    var token_type: String? = null,
    var expires_in: Int? = null,
    var scope: String? = null
) : BaseBean(){

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(token_type)
        // The nullable expiry is preceded by a flag: 0 for null, 1 for present.
        val expires = expires_in
        if (expires == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expires)
        }
        parcel.writeString(scope)
    }

    companion object CREATOR : Parcelable.Creator<TokenResponse> {
        override fun createFromParcel(parcel: Parcel): TokenResponse {
            // Arguments are evaluated top to bottom, so the reads follow the write order: two
            // strings, then the flag and expiry, then scope.
            return TokenResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
