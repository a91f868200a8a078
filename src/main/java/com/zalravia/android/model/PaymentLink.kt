/*
 * Wraps a single url string that defaults to empty and parcels it as one string.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class PaymentLink(
        var url: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentLink> = object : Parcelable.Creator<PaymentLink> {
            // The !! throws if the parcel holds a null string; a url written by writeToParcel is
            // non-null because the property is non-null.
            override fun createFromParcel(source: Parcel): PaymentLink =
                    PaymentLink(
                            source.readString()!!
                    )

            override fun newArray(size: Int): Array<PaymentLink?> = arrayOfNulls(size)
        }
    }
}
