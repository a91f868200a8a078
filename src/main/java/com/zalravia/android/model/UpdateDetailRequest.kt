/*
 * Holds a product update: product id, price, delete marker, sub-merchant and merchant user, each
 * of which may be null. It moves through a Parcel by giving every field a presence flag followed
 * by its value only when the field is set.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class UpdateDetailRequest(
    var product_id: Int?,
    var product_price: Double?,
    var delete: Int?,
    var sub_merchant_id: Int?,
    var merchant_user_id: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field writes 1 and its value, or just 0 when it is null. For example, product_id = null
     * and product_price = 9.5 start the parcel as 0, 1, 9.5. The next flag follows right after, so
     * a missing field takes one int, not two.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (product_id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(product_id!!)
        }
        if (product_price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(product_price!!)
        }
        if (delete == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(delete!!)
        }
        if (sub_merchant_id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sub_merchant_id!!)
        }
        if (merchant_user_id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(merchant_user_id!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateDetailRequest> {
            // Kotlin evaluates these arguments left to right. Each one reads its flag and then,
            // only when the flag is nonzero, its value. This consumes the flag/value pairs in the
            // same order writeToParcel produced them. The price value is read with readDouble to
            // match writeDouble.
            override fun createFromParcel(parcel: Parcel): UpdateDetailRequest = UpdateDetailRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<UpdateDetailRequest?> = arrayOfNulls(size)
        }
    }
}
