/*
 * Wraps a list of brands and parcels it as a count followed by each Brand's id and name. Brand
 * also serves as a SpinnerItem, exposing its id and name as the item id and label. Only the brand
 * list is parceled, so the inherited status, message, code and error come back as defaults after a
 * round trip.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

import app.dialog.SpinnerItem

class BrandResponse(var brands: List<Brand>) : BaseBean() {

    class Brand (
            var id: String?,
            var name: String?
    ) : Parcelable, SpinnerItem {

        override fun isHide(): Boolean = false
        /**
         * Both accessors use !!, so a Brand with a null id or name throws NullPointerException
         * when the spinner requests it.
         */
        override fun getItemId(): String = id!!
        override fun getItemLabel(): String = name!!

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(id)
            writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Brand> {

            override fun createFromParcel(parcel: Parcel): Brand = Brand(
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)

        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The count is written first so createFromParcel knows how many Brand records to read
        // back.
        writeInt(brands.size)
        brands.forEach {
            it.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BrandResponse> {
        override fun createFromParcel(parcel: Parcel): BrandResponse = with(parcel) {
            // The leading count sizes the list and bounds the loop; a count of 0 yields an empty
            // list.
            val size = readInt()
            val brands = ArrayList<Brand>(size)
            for (i in 0 until size) {
                brands.add(Brand.CREATOR.createFromParcel(this))
            }
            BrandResponse(brands)
        }

        override fun newArray(size: Int): Array<BrandResponse?> = arrayOfNulls(size)
    }
}
