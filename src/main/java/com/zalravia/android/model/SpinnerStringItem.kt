package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable
import app.dialog.SpinnerItem

/**
 * A plain text choice for KredivoSpinner's and KredivoSFSpinner's setData(Array<String>); the text
 * is both id and label, so two items with the same text are equal.
 */
data class SpinnerStringItem(val text: String) : Parcelable, SpinnerItem {

    override fun getItemId(): String = text

    override fun getItemLabel(): String = text

    /**
     * Never hidden: every string passed in is shown.
     */
    override fun isHide(): Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun toString(): String = text

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpinnerStringItem> = object : Parcelable.Creator<SpinnerStringItem> {
            // A null string reads back as empty text, because text is non-null.
            override fun createFromParcel(parcel: Parcel): SpinnerStringItem = SpinnerStringItem(parcel.readString() ?: "")

            override fun newArray(size: Int): Array<SpinnerStringItem?> = arrayOfNulls(size)
        }
    }
}
