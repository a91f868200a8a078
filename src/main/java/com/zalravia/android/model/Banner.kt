/*
 * Holds one banner's display settings and lets Android pass it between components as a Parcel.
 * writeToParcel writes the six fields in declaration order, and CREATOR.createFromParcel reads
 * them back in that same order, so the two must change together.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class Banner(
        var category: String? = null,
        var name: String? = null,
        var tracking_name: String? = null,
        var banner_type: String? = null,
        var max_item: Int = 0,
        var use_thumb: Boolean = false
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(name)
        parcel.writeString(tracking_name)
        parcel.writeString(banner_type)
        parcel.writeInt(max_item)
        // The boolean travels as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (use_thumb) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner = Banner(parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readInt(),  parcel.readInt() != 0)

        override fun newArray(size: Int): Array<Banner?> = arrayOfNulls(size)

    }
}
