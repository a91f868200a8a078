/*
 * Describes a way to get a photo as an id and label pair that a spinner can show, and parcels it
 * as its two strings.
 */
package com.zalravia.android.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.dialog.SpinnerItem
import com.zalravia.android.R

@Keep
class PhotoMethod(
    var id: String?,
    var name: String?
) : Parcelable, SpinnerItem {
    override fun getItemLabel(): String = name!!
    
    override fun getItemId(): String = id!!
    
    override fun isHide(): Boolean = false

    override fun describeContents() = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoMethod> {
            override fun createFromParcel(parcel: Parcel) = PhotoMethod(parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<PhotoMethod>(size)
        }
        
        /**
         * Builds a new list on each call with ids camera then gallery. Labels come from string
         * resources through the given context, so they follow that context's resources.
         */
        fun all(context: Context) = ArrayList<PhotoMethod>().apply {
            add(PhotoMethod("camera", context.getString(R.string.photo_method_camera)))
            add(PhotoMethod("gallery", context.getString(R.string.photo_method_gallery)))
        }
    }
}
