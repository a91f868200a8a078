/*
 * Holds a string-to-string config map and parcels it as an entry count followed by key and value
 * strings.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class GetConfigResponse(var config: MutableMap<String, String>) : BaseBean()
{
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(config.size)
        config.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetConfigResponse>
    {
        override fun createFromParcel(parcel: Parcel): GetConfigResponse
        {
            return GetConfigResponse(mutableMapOf<String, String>().apply {
                repeat(parcel.readInt()) {
                    // Entries a to 1 and b to 2 are written as 2, a, 1, b, 2. Each pass reads the
                    // key before the value, and any null read falls back to an empty string.
                    this[parcel.readString() ?: ""] = parcel.readString() ?: ""
                }
            })
        }

        override fun newArray(size: Int): Array<GetConfigResponse?>
        {
            return arrayOfNulls(size)
        }
    }
}
