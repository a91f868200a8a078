/*
 * Represents a failure as an unparseable flag, a Throwable, or fields copied from another
 * BaseBean. Only the flag, as 1 or 0, and the Throwable are parcelled, the Throwable through Java
 * serialization.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class ErrorBean(var mUnparseable: Boolean = true, var mThrowable: Throwable? = null) : BaseBean()
{
    constructor(t: Throwable) : this(false, t)
    /**
     * Copying sets mUnparseable to false with no Throwable, then copies the four shared fields
     * from err.
     */
    constructor(err: BaseBean) : this(false, null)
    {
        status = err.status
        code = err.code
        message = err.message
        error = err.error
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(if(mUnparseable) 1 else 0)
        parcel.writeSerializable(mThrowable)
    }

    companion object CREATOR : Parcelable.Creator<ErrorBean>
    {
        override fun createFromParcel(parcel: Parcel): ErrorBean
        {
            return ErrorBean(parcel.readInt() != 0, parcel.readSerializable() as Throwable?)
        }

        override fun newArray(size: Int): Array<ErrorBean?>
        {
            return arrayOfNulls(size)
        }
    }
}
