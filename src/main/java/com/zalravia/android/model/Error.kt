/*
 * Holds an error message and code as two nullable strings, parcelled message first and read back
 * in the same order by CREATOR.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class Error(var message: String? = null, var code: String? = null) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(message)
        parcel.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<Error>
    {
        /**
         * Swapping the read order would put the code into message and the message into code, since
         * both are plain strings.
         */
        override fun createFromParcel(parcel: Parcel): Error
        {
            return Error(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Error?>
        {
            return arrayOfNulls(size)
        }

    }
}
