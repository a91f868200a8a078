/*
 * Holds one payment option's amounts, rates, tenure, fees and eligibility, and copies it into and
 * out of an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, because the reads are positional and carry no names. The three nullable fields each get
 * an int flag before their value.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PaymentTypes(
    var raw_monthly_installment: Double = 0.0,
    var name: String? = null,
    var amount: Double = 0.0,
    var installment_amount: Double = 0.0,
    var discounted_interest_rate: Double,
    var discounted_monthly_interest_rate: Double,
    var interest_rate_transition_term: Double,
    var rate: Double = 0.0,
    var down_payment: Double = 0.0,
    var discounted_monthly_installment: Double = 0.0,
    var monthly_installment: Double = 0.0,
    var tenure: Int = 0,
    var id: String? = null,
    var raw_amount: Double = 0.0,
    var service_fee_percentage: Double? = null,
    var service_fee: Double? = null,
    var is_eligible: Boolean? = null
): Parcelable {
    // A missing eligibility flag counts as eligible
    fun isEligible(): Boolean {
        return is_eligible ?: true
    }
    
    /**
     * Returns 0, so no file descriptors or other special contents are flagged for the parcel.
     */
    override fun describeContents() = 0
    
    /**
     * Writes fields in constructor order, so createFromParcel can pass each read straight into the
     * matching constructor argument.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(raw_monthly_installment)
        parcel.writeString(name)
        parcel.writeDouble(amount)
        parcel.writeDouble(installment_amount)
        parcel.writeDouble(discounted_interest_rate)
        parcel.writeDouble(discounted_monthly_interest_rate)
        parcel.writeDouble(interest_rate_transition_term)
        parcel.writeDouble(rate)
        parcel.writeDouble(down_payment)
        parcel.writeDouble(discounted_monthly_installment)
        parcel.writeDouble(monthly_installment)
        parcel.writeInt(tenure)
        parcel.writeString(id)
        parcel.writeDouble(raw_amount)
        // Nullable values get a presence prefix: service_fee_percentage null writes just 0, while
        // 2.5 writes 1 and then 2.5.
        if (service_fee_percentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(service_fee_percentage!!)
        }
        if (service_fee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(service_fee!!)
        }
        // Three states are kept apart: null writes 0; true writes 1, 1; false writes 1, 0.
        if (is_eligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_eligible!!) 1 else 0)
        }
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentTypes> {
            // Kotlin evaluates these arguments left to right, so each read lines up with the
            // matching write. A flag of 0 yields null without reading a value. For is_eligible,
            // any nonzero stored int reads back as true.
            override fun createFromParcel(parcel: Parcel) = PaymentTypes(parcel.readDouble(), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readInt(), parcel.readString(), parcel.readDouble(), if (parcel.readInt() == 0) { null } else { parcel.readDouble() }, if (parcel.readInt() == 0) { null } else { parcel.readDouble() }, if (parcel.readInt() == 0) {null } else { parcel.readInt() != 0 })
            override fun newArray(size: Int) = arrayOfNulls<PaymentTypes>(size)
        }
    }
}
