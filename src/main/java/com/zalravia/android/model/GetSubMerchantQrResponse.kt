/*
 * Holds a sub-merchant QR code image URL and a QR code string, parcelled as two nullable strings
 * with the URL first.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class GetSubMerchantQrResponse(var qrCodeUrl: String? = null, var qrCode: String? = null) : BaseBean()
{

    companion object CREATOR : Parcelable.Creator<GetSubMerchantQrResponse>
    {
        override fun createFromParcel(parcel: Parcel): GetSubMerchantQrResponse
        {
            return GetSubMerchantQrResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GetSubMerchantQrResponse?>
        {
            return arrayOfNulls(size)
        }
    }

    /**
     * CREATOR reads these two strings into the constructor in this same order, so reordering
     * either side would swap the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(qrCodeUrl)
        parcel.writeString(qrCode)
    }

}
