/*
 * Holds the optional fields of a profile update: id and selfie file names, a new password, a
 * security question and answer, and an address. It moves through a Parcel. Strings go through
 * writeString as they are, while the one nullable Int needs an explicit presence flag.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class UpdateProfileRequest(
    var idFilename: String? = null,
    var selfieFilename: String? = null,
    var newPassword: String? = null,
    var securityQuestion: Int? = null,
    var securityAnswer: String? = null,
    var address: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(idFilename)
        out.writeString(selfieFilename)
        out.writeString(newPassword)
        // The Int has no null form in a Parcel, so a 0/1 flag comes first. Null writes only 0; a
        // value such as 2 writes 1 then 2.
        if (securityQuestion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(securityQuestion!!)
        }
        out.writeString(securityAnswer)
        out.writeString(address)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateProfileRequest> {
            // Positions must follow writeToParcel: three strings, then the flag and optional
            // question, then two strings. If the flag read were skipped, every later string would
            // be read from the wrong place.
            override fun createFromParcel(parcel: Parcel): UpdateProfileRequest = UpdateProfileRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<UpdateProfileRequest?> = arrayOfNulls(size)
        }
    }
}
