/*
 * Carries one banner entry (text fields, image links, an id, and start and end values) and makes
 * it Parcelable so it can cross Android component boundaries. writeToParcel and createFromParcel
 * must mirror each other field for field, because a Parcel stores values by position and not by
 * name.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class BannerItem(
        var short_description: String? = null,
        var image_url: String? = null,
        var description: String? = null,
        var end_date: Long = 0,
        var title: String? = null,
        var url: String? = null,
        var thumb_url: String? = null,
        var id: Int = 0,
        var start_date: Long = 0
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(short_description)
        out.writeString(image_url)
        out.writeString(description)
        out.writeLong(end_date)
        out.writeString(title)
        out.writeString(url)
        out.writeString(thumb_url)
        out.writeInt(id)
        out.writeLong(start_date)
    }

    companion object CREATOR : Parcelable.Creator<BannerItem> {
        override fun createFromParcel(parcel: Parcel): BannerItem {
            // Reads follow the write order exactly: three strings, end_date as a long, three
            // strings, id, then start_date. Swapping any two reads would silently assign values to
            // the wrong fields.
            return BannerItem(parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readLong(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt(),
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<BannerItem?> {
            return arrayOfNulls(size)
        }
    }
}
