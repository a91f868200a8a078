/*
 * Wraps a single merchant user id, defaulting to 0, so it can be passed through a Parcel as one
 * int.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class SubMerchantRequest(
    var merchant_user_id: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Unlike PushAddressRequest, no null flag is written, because this id is non-null.
        parcel.writeInt(merchant_user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubMerchantRequest> {
        override fun createFromParcel(parcel: Parcel): SubMerchantRequest {
            return SubMerchantRequest(parcel)
        }

        override fun newArray(size: Int): Array<SubMerchantRequest?> {
            return arrayOfNulls(size)
        }
    }
}
