/*
 * Wraps a single file name string so it can pass through a Parcel.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class UploadedFileData(
    var fileName: String? = null
) : BaseBean() {
    /**
     * The only field written is the name; a null name reads back as null through createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadedFileData> {
            override fun createFromParcel(parcel: Parcel): UploadedFileData = UploadedFileData(
                parcel.readString()
            )

            override fun newArray(size: Int): Array<UploadedFileData?> = arrayOfNulls(size)
        }
    }
}
