/*
 * Describes one selectable option with an id, an optional hide flag and a label, and serves both
 * spinner item interfaces as well as Parcelable. Gson fills label_in from the JSON key "label-in".
 * That label backs both label getters and toString, and both id getters return id as a String.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.adapter.SpinnerItem

class LocalizedOption(
    @Suppress("PropertyName")
    val id: Int,
    val hide: Boolean?,
    @SerializedName("label-in") val label_in: String
    ) : Parcelable, SpinnerItem, app.dialog.SpinnerItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // hide is written as a presence flag and then 1 or 0, so null, true and false all survive
        // the round trip: null writes 0, and true writes 1 then 1.
        out.writeInt(if (hide == null) 0 else 1)
        if (hide != null)
            out.writeInt(if (hide) 1 else 0)
        out.writeString(label_in)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalizedOption> = object : Parcelable.Creator<LocalizedOption> {
            override fun createFromParcel(source: Parcel): LocalizedOption =
                LocalizedOption(
                    source.readInt(),
                    if (source.readInt() == 0)  null else source.readInt() != 0,
                    source.readString()!!
                )

            override fun newArray(size: Int): Array<LocalizedOption?> = arrayOfNulls(size)
        }
    }

    override fun getItemLabel(): String = label_in

    override fun getItemId(): String = id.toString()

    override fun getLabel(): String = label_in

    override fun getId(): String= id.toString()

    /**
     * A null hide counts as not hidden.
     */
    override fun isHide() = hide ?: false

    override fun toString() = label_in
}
