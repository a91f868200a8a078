/*
 * Carries one item line (name, quantity, price, id and image) and copies it through a Parcel in a
 * fixed field order.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class TransactionDetailItemSF : Parcelable {

    var name: String? = null
    var quantity: Int = 0
    var price: Double = 0.0
    var id: String? = null
    var image: String? = null

    /**
     * quantity and price have defaults but sit between required parameters, so callers that leave
     * them out must pass the later arguments by name, as createFromParcel does.
     */
    constructor(name: String?, quantity: Int = 0, price: Double = 0.0, id: String?, image: String?) {
        this.name = name
        this.quantity = quantity
        this.price = price
        this.id = id
        this.image = image
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the order of createFromParcel's named arguments;
     * TransactionDetailSFResponse also calls this method to embed items inside its own parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(quantity)
        out.writeDouble(price)
        out.writeString(id)
        out.writeString(image)
    }

    class Creator : Parcelable.Creator<TransactionDetailItemSF> {
        override fun createFromParcel(parcel: Parcel): TransactionDetailItemSF {
            return TransactionDetailItemSF(
                    name = parcel.readString(),
                    quantity = parcel.readInt(),
                    price = parcel.readDouble(),
                    id = parcel.readString(),
                    image = parcel.readString()
            )
        }

        override fun newArray(i: Int): Array<TransactionDetailItemSF?> = arrayOfNulls(i)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetailItemSF> = Creator()
    }
}
