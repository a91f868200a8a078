/*
 * Holds the QR image, numeric QR code and transaction id returned for a checkout start, and passes
 * them through a Parcel. The three nullable strings are written and read back in the same order.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class InitCheckoutResponse(
        var qr_image: String?,
        var qr_numeric_code: String?,
        var transaction_id: String?
) : BaseBean() {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qr_image)
        parcel.writeString(qr_numeric_code)
        parcel.writeString(transaction_id)
    }

    companion object CREATOR : Parcelable.Creator<InitCheckoutResponse> {
        override fun createFromParcel(parcel: Parcel): InitCheckoutResponse {
            return InitCheckoutResponse(parcel)
        }

        override fun newArray(size: Int): Array<InitCheckoutResponse?> {
            return arrayOfNulls(size)
        }
    }
}
