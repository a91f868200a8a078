/*
 * Carries a brand's id, name and catalog list as a spinner entry and flattens it to and from a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order: catalog flag,
 * count and entries, then the name, then the id flag and value. CREATOR sends all unparcelling
 * through that constructor.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.dialog.SpinnerItem

@Keep
class ProductSF(
    var catalogs: ArrayList<Catalog>?,
    var brand_name: String?,
    var brand_id: Int?
) : Parcelable, SpinnerItem {

    override fun getItemId(): String {
        // A null brand_id gives the text "null" here rather than failing.
        return brand_id.toString()
    }

    override fun getItemLabel(): String {
        // Throws if brand_name is null.
        return brand_name!!
    }

    override fun isHide(): Boolean {
        return false
    }

    // Nullable values are preceded by a flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // Example: a list of two catalogs was written as 1, then 2, then both catalogs'
            // fields, so count here is 2 and the loop reads two entries.
            val count = parcel.readInt()
            val list = ArrayList<Catalog>(count)
            for (i in 0 until count) {
                list.add(Catalog.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = catalogs
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (catalog in list) {
                catalog.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(brand_name)
        val id = brand_id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSF> {
        override fun createFromParcel(parcel: Parcel): ProductSF {
            return ProductSF(parcel)
        }

        override fun newArray(size: Int): Array<ProductSF?> {
            return arrayOfNulls(size)
        }
    }
}
