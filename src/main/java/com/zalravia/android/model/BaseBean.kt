/*
 * Base response shape holding status, message, code and an optional Error, with Parcelable support
 * that subclasses may override.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

open class BaseBean(
        var status: String? = null,
        var message: String? = null,
        var code: String? = null,
        var error: Error? = null
) : Parcelable {

    /**
     * True only when this instance is an ErrorBean marked unparseable or carrying a Throwable; any
     * other BaseBean yields false.
     */
    val isErrorNetwork: Boolean get() = this is ErrorBean && (mUnparseable || mThrowable != null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(status)
        writeString(message)
        writeString(code)
        // A 0/1 marker precedes the optional error so createFromParcel knows whether an Error
        // payload follows; Error.CREATOR must consume exactly what error.writeToParcel wrote.
        if (error == null) writeInt(0)
        else {
            writeInt(1)
            error?.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BaseBean> {
        override fun createFromParcel(source: Parcel) = BaseBean(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else Error.CREATOR.createFromParcel(source))
        override fun newArray(size: Int) = arrayOfNulls<BaseBean>(size)
    }
}
