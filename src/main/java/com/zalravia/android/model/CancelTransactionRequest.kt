/*
 * Carries an order id, transaction token, merchant user email and password across Android Parcel
 * boundaries as four strings. writeToParcel and the CREATOR companion must agree on field order,
 * because the parcel holds no field names.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class CancelTransactionRequest(var order_id: String? = null, var transaction_token: String? = null, var merchant_user_email: String? = null, var password: String? = null) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    // Any of the four may be null, since writeString records a null and readString returns it,
    // which keeps the constructor's nullable defaults intact.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(order_id)
        parcel.writeString(transaction_token)
        parcel.writeString(merchant_user_email)
        parcel.writeString(password)
    }

    companion object CREATOR : Parcelable.Creator<CancelTransactionRequest>
    {
        override fun createFromParcel(parcel: Parcel): CancelTransactionRequest
        {
            return CancelTransactionRequest(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CancelTransactionRequest?>
        {
            return arrayOfNulls(size)
        }

    }
}
