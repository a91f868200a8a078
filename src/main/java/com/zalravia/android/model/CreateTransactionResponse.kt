/*
 * Holds the payment link for a created transaction and parcels it as a single nullable string,
 * which CREATOR reads back into the constructor. The empty default applies only when the object is
 * built directly.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class CreateTransactionResponse(var paymentLink: String? = "") : BaseBean()
{
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(paymentLink)
    }

    companion object CREATOR : Parcelable.Creator<CreateTransactionResponse>
    {
        override fun createFromParcel(parcel: Parcel): CreateTransactionResponse = CreateTransactionResponse(parcel.readString())

        override fun newArray(size: Int): Array<CreateTransactionResponse?> = arrayOfNulls(size)
    }

}
