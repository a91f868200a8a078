/*
 * Wraps a device list and parcels it as a count followed by each device's record, using
 * DeviceRentee's own writer and CREATOR.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class DeviceRenteeResponse(val devices: List<DeviceRentee>) : BaseBean()
{
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(devices.size)
        devices.forEach {
            it.writeToParcel(parcel, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<DeviceRenteeResponse>
    {
        override fun createFromParcel(parcel: Parcel): DeviceRenteeResponse
        {
            // For example, two devices are written as an int 2 followed by two records. repeat
            // reads exactly that many records, and a count of 0 yields an empty list.
            return DeviceRenteeResponse(ArrayList<DeviceRentee>().apply {
                repeat(parcel.readInt()) {
                    add(DeviceRentee.CREATOR.createFromParcel(parcel))
                }
            })
        }

        override fun newArray(size: Int): Array<DeviceRenteeResponse?> = arrayOfNulls(size)
    }
}
