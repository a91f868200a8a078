/*
 * Holds one transaction record with its nested product, buyer and payment link, and passes it
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel form a
 * pair that must visit the fields in the same order, and each nullable nested object is preceded
 * by an int flag. showInTextView maps the numeric status to a label and a colour on a TextView,
 * and canCancel tests the same status field. Equality and hashing rest on id alone, so collections
 * treat two records with the same id as one entry.
 */
package com.zalravia.android.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalravia.android.R

class Transaction : Parcelable {
    var transactionDate: Long = 0
    var id: Int = 0
    var orderId: String? = null
    var transactionToken: String? = null
    var status: Int = 0
    var amount: Double = 0.0
    var subMerchantId: Int = 0
    var merchantId: Int = 0
    var product: Product? = null
    var buyer: Buyer? = null
    var paymentLink: PaymentLink? = null
    var userId: Int = 0
    var paymentType: String? = null
    var source: String? = null
    var updateOn: String? = null
    var isFirstDate: Boolean = false
    /**
     * Starts as an empty string rather than null, but a round trip through the parcel can still
     * set it to null, because a null written by writeString is read back as null.
     */
    var date: String? = ""
    var time: String? = ""
    var mReceivedTime: Long = 0

    /**
     * Leaves every field at its default; createFromParcel builds on this constructor and then
     * assigns each field in turn.
     */
    constructor()

    constructor(transactionDate: Long, id: Int, orderId: String?, transactionToken: String?, status: Int,
                amount: Double, subMerchantId: Int, merchantId: Int, product: Product?, buyer: Buyer?,
                paymentLink: PaymentLink?, userId: Int, paymentType: String?, source: String?, updateOn: String?,
                isFirstDate: Boolean, date: String?, time: String?, mReceivedTime: Long) {
        this.transactionDate = transactionDate
        this.id = id
        this.orderId = orderId
        this.transactionToken = transactionToken
        this.status = status
        this.amount = amount
        this.subMerchantId = subMerchantId
        this.merchantId = merchantId
        this.product = product
        this.buyer = buyer
        this.paymentLink = paymentLink
        this.userId = userId
        this.paymentType = paymentType
        this.source = source
        this.updateOn = updateOn
        this.isFirstDate = isFirstDate
        this.date = date
        this.time = time
        this.mReceivedTime = mReceivedTime
    }

    /**
     * True only when status is 4, the same code that showInTextView labels as settled in green.
     */
    fun canCancel(): Boolean {
        return status == 4
    }

    /**
     * Two transactions with the same id are equal even if status or amount differ. Anything else
     * falls back to identity; hashCode follows the id to match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Transaction) {
            return this.id == other.id
        }
        return super.equals(other)
    }

    override fun hashCode(): Int = id

    /**
     * Every branch sets both the text and the colour, so calling this again on the same view
     * replaces both; codes not listed here, such as 3, 8 or 12, fall through to the unknown label
     * in grey.
     */
    fun showInTextView(txt: TextView, ctx: Context, isTransactionDetail: Boolean) {
        when (this.status) {
            // Codes 1 and 2 share the waiting label and colour, and 10 uses the same colour with
            // the pending label.
            1 -> {
                txt.setText(R.string.status_waiting)
                txt.setTextColor(ContextCompat.getColor(ctx, R.color.kredivo_orange))
            }
            2 -> {
                txt.setText(R.string.status_waiting)
                txt.setTextColor(ContextCompat.getColor(ctx, R.color.kredivo_orange))
            }
            10 -> {
                txt.setText(R.string.status_pending)
                txt.setTextColor(ContextCompat.getColor(ctx, R.color.kredivo_orange))
            }
            4 -> {
                // the settled label is only shown when requested; otherwise just the colour marks it
                if (isTransactionDetail) {
                    txt.setText(R.string.status_settled)
                } else {
                    txt.text = ""
                }
                txt.setTextColor(ContextCompat.getColor(ctx, R.color.myGreen))
            }
            6 -> {
                txt.setText(R.string.status_cancel)
                txt.setTextColor(ContextCompat.getColor(ctx, R.color.myRed))
            }
            // Codes 5, 7 and 11 all show as failed, while 6 gets its own cancel label in the same
            // red.
            5,
            7,
            11 -> {
                txt.setText(R.string.status_failed)
                txt.setTextColor(ContextCompat.getColor(ctx, R.color.myRed))
            }
            else -> {
                txt.setText(R.string.status_unknown)
                txt.setTextColor(ContextCompat.getColor(ctx, R.color.dark_grey))
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in a fixed order that createFromParcel reads back one by one; adding,
     * removing or reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(transactionDate)
        out.writeInt(id)
        out.writeString(orderId)
        out.writeString(transactionToken)
        out.writeInt(status)
        out.writeDouble(amount)
        out.writeInt(subMerchantId)
        out.writeInt(merchantId)
        // A nullable nested object is written as flag 0 alone, or as flag 1 followed by the
        // object's own fields inline, so the reader knows whether to call the nested creator.
        if (product == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            product!!.writeToParcel(out, flags)
        }
        if (buyer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            buyer!!.writeToParcel(out, flags)
        }
        if (paymentLink == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentLink!!.writeToParcel(out, flags)
        }
        out.writeInt(userId)
        out.writeString(paymentType)
        out.writeString(source)
        out.writeString(updateOn)
        // The boolean is stored as an int: 1 for true, 0 for false.
        out.writeInt(if (isFirstDate) 1 else 0)
        out.writeString(date)
        out.writeString(time)
        out.writeLong(mReceivedTime)
    }

    /**
     * Rebuilds a Transaction by reading the values back in the exact order writeToParcel wrote
     * them.
     */
    class Creator : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            return Transaction().apply {
                transactionDate = parcel.readLong()
                id = parcel.readInt()
                orderId = parcel.readString()
                transactionToken = parcel.readString()
                status = parcel.readInt()
                amount = parcel.readDouble()
                subMerchantId = parcel.readInt()
                merchantId = parcel.readInt()
                // Each flag is consumed before its nested record; for example, a null product
                // writes just 0, so the next int read is buyer's flag.
                product = if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel)
                buyer = if (parcel.readInt() == 0) null else Buyer.CREATOR.createFromParcel(parcel)
                paymentLink = if (parcel.readInt() == 0) null else PaymentLink.CREATOR.createFromParcel(parcel)
                userId = parcel.readInt()
                paymentType = parcel.readString()
                source = parcel.readString()
                updateOn = parcel.readString()
                // Any nonzero int reads as true, not only 1.
                isFirstDate = 0 != parcel.readInt()
                date = parcel.readString()
                time = parcel.readString()
                mReceivedTime = parcel.readLong()
            }
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(i: Int): Array<Transaction?> = arrayOfNulls(i)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android parcel machinery
         * looks up the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = Creator()
    }

}
