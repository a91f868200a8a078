/*
 * Carries one cart line across Android Parcel boundaries: writeToParcel flattens the eight fields,
 * and the CREATOR companion rebuilds an item from a parcel through the secondary constructor.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One cart line of an init_checkout request, named as the cart's catalog fields are; the parcel
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
class InitCheckoutItem(
    var sku: String?,
    var product_name: String?,
    var product_price: Double = 0.0,
    var brand_name: String?,
    var product_image: String?,
    var qty: Int = 0,
    var category: String?,
    var url: String?
) : Parcelable {

    /**
     * A null string read back stays null, which the nullable String fields accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Adding a field needs a write here and a read at the same position in the parcel constructor,
     * or every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(product_name)
        parcel.writeDouble(product_price)
        parcel.writeString(brand_name)
        parcel.writeString(product_image)
        parcel.writeInt(qty)
        parcel.writeString(category)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field through which Android
     * rebuilds parcelled items.
     */
    companion object CREATOR : Parcelable.Creator<InitCheckoutItem> {
        override fun createFromParcel(parcel: Parcel): InitCheckoutItem {
            return InitCheckoutItem(parcel)
        }

        override fun newArray(size: Int): Array<InitCheckoutItem?> {
            return arrayOfNulls(size)
        }
    }
}
