/*
 * Holds one catalog item's details and copies them into a Parcel and back. writeToParcel and
 * createFromParcel must list the fields in the same order, because the parcel stores no field
 * names. Each nullable Int id is written as a 0/1 presence flag, followed by the value only when
 * it is set, so a null id takes one int and a set id takes two.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class InventoryCatalogDetailResponse(
        var product_image: String?,
        var product_price: Double = 0.0,
        var product_id: Int?,
        var product_name: String?,
        var brand_name: String?,
        var brand_id: Int?,
        var sku: String?
) : BaseBean() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(product_image)
        out.writeDouble(product_price)
        // The flag comes first, and createFromParcel reads the id only when the flag is nonzero;
        // for example, a product_id of 42 writes 1 and then 42.
        out.writeInt(if (product_id == null) 0 else 1)
        if (product_id != null)
            out.writeInt(product_id!!)
        out.writeString(product_name)
        out.writeString(brand_name)
        out.writeInt(if (brand_id == null) 0 else 1)
        if (brand_id != null)
            out.writeInt(brand_id!!)
        out.writeString(sku)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryCatalogDetailResponse> = object : Parcelable.Creator<InventoryCatalogDetailResponse> {
            override fun createFromParcel(source: Parcel): InventoryCatalogDetailResponse =
                    InventoryCatalogDetailResponse(
                            source.readString(),
                            source.readDouble(),
                            if (source.readInt() == 0) null else source.readInt(),
                            source.readString(),
                            source.readString(),
                            if (source.readInt() == 0) null else source.readInt(),
                            source.readString()
                    )

            override fun newArray(size: Int): Array<InventoryCatalogDetailResponse?> = arrayOfNulls(size)
        }
    }
}
