/*
 * Describes a rentable device with a price, name and slug. It serves both as a Parcelable and as a
 * SpinnerItem whose id and label come from the device id and name. The nullable id is parcelled as
 * a presence flag, then the value.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

import app.dialog.SpinnerItem

class DeviceRentee(var id: Int?, val device_price: Double, val device_name: String, val device_slug: String?) : Parcelable, SpinnerItem
{
    override fun isHide(): Boolean = false

    // A null id becomes the string "null", because Kotlin's toString on a nullable receiver does
    // not throw.
    override fun getItemId(): String = id.toString()

    override fun getItemLabel(): String = device_name

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        if(id == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeDouble(device_price)
        parcel.writeString(device_name)
        parcel.writeString(device_slug)
    }

    companion object CREATOR : Parcelable.Creator<DeviceRentee>
    {

        override fun createFromParcel(parcel: Parcel): DeviceRentee = DeviceRentee(if(parcel.readInt() == 0) null else parcel.readInt(), parcel.readDouble(), parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<DeviceRentee?> = arrayOfNulls(size)
    }

}
