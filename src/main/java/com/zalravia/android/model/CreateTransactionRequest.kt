/*
 * Parcels a transaction request made of a description string and an integer amount, written and
 * read back in that order.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class CreateTransactionRequest(var description: String = "", var amount: Int = 0) : Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(description)
        parcel.writeInt(amount)
    }

    companion object CREATOR : Parcelable.Creator<CreateTransactionRequest>
    {
        /**
         * description is non-null, so writeToParcel never writes a null and the !! on readString
         * holds for parcels this class wrote.
         */
        override fun createFromParcel(parcel: Parcel): CreateTransactionRequest = CreateTransactionRequest(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<CreateTransactionRequest?> = arrayOfNulls(size)
    }
}
