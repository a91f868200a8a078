/*
 * Models an installment calculation result: an optional Payment holding up to three PaymentDetail
 * plans, keyed in JSON as 3, 6 and 12 months through Gson's SerializedName. Each plan has a
 * monthly installment, a monthly interest rate and a total loan. Parceling nests from outer to
 * inner: CalculateResponse writes a presence flag and then the Payment, which writes a flag and
 * then three doubles for each plan that exists. Only payments is parceled; the inherited BaseBean
 * fields are not written.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CalculateResponse(var payments: Payment? = null) : BaseBean() {

    companion object CREATOR : Parcelable.Creator<CalculateResponse> {

        override fun createFromParcel(parcel: Parcel): CalculateResponse {
            // Reads the flag that writeToParcel wrote: 0 means no Payment follows, and any other
            // value means the Payment's data comes next.
            return CalculateResponse(if (parcel.readInt() == 0) null else Payment.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CalculateResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        if (payments == null) {
            writeInt(0)
        } else {
            writeInt(1)
            payments?.writeToParcel(dest, flags)
        }
    }

    /**
     * Any month slot may be absent, so each one is nullable and parceled behind its own 0/1 flag.
     * For example, with only month_6 set, the stream is 0, then 1 and three doubles, then 0.
     */
    class Payment(
            @SerializedName("3_months")
            var month_3: PaymentDetail? = null,
            @SerializedName("6_months")
            var month_6: PaymentDetail? = null,
            @SerializedName("12_months")
            var month_12: PaymentDetail? = null
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Payment> {

            /**
             * The three flag checks run as constructor arguments in source order, matching the
             * order month_3, month_6, month_12 in which they were written.
             */
            override fun createFromParcel(parcel: Parcel) = Payment(
                    if (parcel.readInt() == 0) null else PaymentDetail.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PaymentDetail.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PaymentDetail.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Payment>(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
            if (month_3 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                month_3?.writeToParcel(dest, flags)
            }

            if (month_6 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                month_6?.writeToParcel(dest, flags)
            }

            if (month_12 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                month_12?.writeToParcel(dest, flags)
            }
        }
    }

    class PaymentDetail(
            var regular_monthly_installment: Double = 0.toDouble(),
            var regular_monthly_interest_rate: Double = 0.toDouble(),
            var total_loan: Double = 0.toDouble()
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<PaymentDetail> {
            override fun createFromParcel(parcel: Parcel): PaymentDetail {
                return PaymentDetail(
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble())
            }

            override fun newArray(size: Int): Array<PaymentDetail?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Three doubles are written in fixed order with no flag, because these fields are non-null
         * and default to 0.0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeDouble(regular_monthly_installment)
            writeDouble(regular_monthly_interest_rate)
            writeDouble(total_loan)
        }
    }
}
