/*
 * Carries an amount, an optional merchant id and a user type for an installment calculation,
 * packed into a Parcel in that fixed order.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class InstallmentCalculatorRequest(var amount: Double = 0.0,
                                   var merchant_id: Int?,
                                   var user_type: Int) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        // For example, merchant_id 7 writes 1 then 7, while null writes just 0.
        if (merchant_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(merchant_id!!)
        }

        parcel.writeInt(user_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallmentCalculatorRequest> {
        override fun createFromParcel(parcel: Parcel): InstallmentCalculatorRequest {
            return InstallmentCalculatorRequest(parcel)
        }

        override fun newArray(size: Int): Array<InstallmentCalculatorRequest?> {
            return arrayOfNulls(size)
        }
    }
}
