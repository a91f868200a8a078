/*
 * Carries a URL and an optional S3File. The image is parcelled with a presence flag: 0 alone means
 * no image, otherwise 1 is followed by the S3File's own fields.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PresignedUrlResponse(
    var url: String? = null,
    var image: S3File? = null
): BaseBean() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // S3File writes its fields into this same parcel, so S3File.CREATOR has to read back
            // exactly those fields.
            image!!.writeToParcel(parcel, flags)
        }
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PresignedUrlResponse> {
            // url is read first, then the flag decides whether S3File.CREATOR reads the nested
            // fields.
            override fun createFromParcel(parcel: Parcel) = PresignedUrlResponse(parcel.readString(), if (parcel.readInt() == 0) { null } else { S3File.CREATOR.createFromParcel(parcel) })
            override fun newArray(size: Int) = arrayOfNulls<PresignedUrlResponse>(size)
        }
    }
}
