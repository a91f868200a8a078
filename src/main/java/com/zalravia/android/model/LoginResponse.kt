/*
 * Carries the user's email and id and parcels them. The nullable id uses a 0/1 presence flag so
 * that createFromParcel can tell a missing id from a stored one.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class LoginResponse(
    var merchant_user_email: String? = null,
    var merchant_user_id: Int? = null
): BaseBean() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(merchant_user_email)
        out.writeInt(if (merchant_user_id == null) 0 else 1)
        if (merchant_user_id != null)
            out.writeInt(merchant_user_id!!)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResponse> = object : Parcelable.Creator<LoginResponse> {
            override fun createFromParcel(source: Parcel): LoginResponse =
                LoginResponse(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt()
                )

            override fun newArray(size: Int): Array<LoginResponse?> = arrayOfNulls(size)
        }
    }
}
