/*
 * Describes a sub-merchant by id, name, external id, QR image and mobile number, and round-trips
 * those five fields through a Parcel.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class SubMerchant(
    var sub_merchant_id: Int = 0,
    var sub_merchant_name: String? = null,
    var external_merchant_id: String? = null,
    var qr_image: String? = null,
    var mobile_number: String? = null
) : Parcelable {
    /**
     * Reads the id as an int, then the four strings in the exact order writeToParcel writes them;
     * reordering either side mixes up the strings without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null flag is written because the id is a non-null Int that defaults to 0.
        parcel.writeInt(sub_merchant_id)
        parcel.writeString(sub_merchant_name)
        parcel.writeString(external_merchant_id)
        parcel.writeString(qr_image)
        parcel.writeString(mobile_number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubMerchant> {
        override fun createFromParcel(parcel: Parcel): SubMerchant {
            return SubMerchant(parcel)
        }

        override fun newArray(size: Int): Array<SubMerchant?> {
            return arrayOfNulls(size)
        }
    }
}
