/*
 * Holds a merchant user id and a push token and moves them through a Parcel; writeToParcel and the
 * Parcel constructor share the order id flag, id, then token.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PushAddressRequest(
    var merchant_user_id: Int?,
    var push_addr_token: String?
) : Parcelable {
    // The nullable id is preceded by a flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: an id of 7 is written as 1 then 7, and a null id as a single 0, so the reader
        // knows whether a second int follows.
        val id = merchant_user_id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(push_addr_token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushAddressRequest> {
        override fun createFromParcel(parcel: Parcel): PushAddressRequest {
            return PushAddressRequest(parcel)
        }

        override fun newArray(size: Int): Array<PushAddressRequest?> {
            return arrayOfNulls(size)
        }
    }
}
