/*
 * Parcels a catalog product: image, price, id, SKU, name, brand name and brand id. Parcel has no
 * nullable int, so each nullable Int id is written as a flag followed by the value. Strings carry
 * null themselves.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class Catalog(var product_image: String?, var product_price: Double = 0.0, var product_id: Int?, var sku: String?, var product_name: String?, var brand_name: String?, var brand_id: Int?) : Parcelable
{

    companion object CREATOR : Parcelable.Creator<Catalog>
    {

        // Nullable ids are preceded by a flag; 0 means the id is absent
        override fun createFromParcel(parcel: Parcel): Catalog = Catalog(parcel.readString(), parcel.readDouble(), if(parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), if(parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int): Array<Catalog?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int
    {
        return 0
    }

    // Field order here must match the argument order in createFromParcel, which Kotlin evaluates
    // left to right. For example, a null product_id writes a single 0, so the reader takes the
    // flag, gets 0, and moves straight on to sku without reading an id.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(product_image)
        parcel.writeDouble(product_price)
        if(product_id == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(product_id!!)
        }
        parcel.writeString(sku)
        parcel.writeString(product_name)
        parcel.writeString(brand_name)
        if(brand_id == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(brand_id!!)
        }
    }

}
