/*
 * Records a file's size and type and copies them through a Parcel as a long followed by a string,
 * the same order the Parcel constructor reads them back.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class S3File (
    var size: Long = 0,
    var type: String = ""
): Parcelable{

    /**
     * Fails if the type string read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(size)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<S3File> {
        override fun createFromParcel(parcel: Parcel): S3File {
            return S3File(parcel)
        }

        override fun newArray(size: Int): Array<S3File?> {
            return arrayOfNulls(size)
        }
    }
}
