/*
 * Holds the fields of a checkout start request and carries them between Android components as a
 * Parcelable. putItems turns cart entries into InitCheckoutItem objects on the items list. A
 * Parcel stores values without names, so writeToParcel and the Parcel constructor must keep the
 * same field order. The nullable tradeIn is prefixed by a presence flag, and the item list by its
 * count.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class InitCheckoutRequest(var sub_merchant_id: String?,
                          var server_key: String?,
                          var payment_type: String?,
                          var source: String = "QR",
                          var amount: Double = 0.0,
                          var downpayment: Double = 0.0,
                          var order_id: String?,
                          var push_uri: String?,
                          var tradeIn: Double?,
                          var items: ArrayList<InitCheckoutItem> = ArrayList()
) : Parcelable {
    /**
     * Appends rather than replaces, so calling it twice with the same list adds each product
     * twice; every cart must have a non-null catalog or the !! throws NullPointerException.
     */
    fun putItems(productList: ArrayList<ProductCart>) {
        for (cart in productList) {
            var item = InitCheckoutItem(
                    cart.catalog!!.sku,
                    cart.catalog!!.product_name,
                    cart.catalog!!.product_price,
                    cart.catalog!!.brand_name,
                    cart.catalog!!.product_image,
                    cart.qty,
                    "",
                    "")
            items.add(item)
        }
    }

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            ArrayList<InitCheckoutItem>().apply {
                val listSize = parcel.readInt()
                for (i in 0 until listSize) {
                    val item = InitCheckoutItem.CREATOR.createFromParcel(parcel)
                    add(item)
                }
            }
    ) {

    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sub_merchant_id)
        parcel.writeString(server_key)
        parcel.writeString(payment_type)
        parcel.writeString(source)
        parcel.writeDouble(amount)
        parcel.writeDouble(downpayment)
        parcel.writeString(order_id)
        parcel.writeString(push_uri)
        if (tradeIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(tradeIn!!)
        }

        // The count goes first so the constructor knows how many items to read; for example, two
        // items write 2 and then each item's fields in list order.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitCheckoutRequest> {
        override fun createFromParcel(parcel: Parcel): InitCheckoutRequest {
            return InitCheckoutRequest(parcel)
        }

        override fun newArray(size: Int): Array<InitCheckoutRequest?> {
            return arrayOfNulls(size)
        }
    }
}
