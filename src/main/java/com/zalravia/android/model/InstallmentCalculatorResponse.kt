/*
 * Wraps an optional list of PaymentTypes returned by an installment calculation and copies it
 * through a Parcel. The list is written as a presence flag, then a count, then each entry in
 * order, and the Parcel constructor reads them back the same way.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class InstallmentCalculatorResponse(
        var payments: MutableList<PaymentTypes>? = null
) : BaseBean() {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                ArrayList<PaymentTypes>().apply {
                    val listSize = parcel.readInt()
                    for (i in 0 until listSize) {
                        val item = PaymentTypes.CREATOR.createFromParcel(parcel)
                        add(item)
                    }
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (payments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payments!!.size)
            for (item in payments!!) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InstallmentCalculatorResponse> {
        override fun createFromParcel(parcel: Parcel): InstallmentCalculatorResponse {
            return InstallmentCalculatorResponse(parcel)
        }

        override fun newArray(size: Int): Array<InstallmentCalculatorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
