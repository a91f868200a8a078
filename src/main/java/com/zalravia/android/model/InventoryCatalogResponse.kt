/*
 * Wraps an optional list of ProductSF items and parcels it as a presence flag, then a count, then
 * each item through ProductSF's own writeToParcel and CREATOR. A null list and an empty list stay
 * distinct: null writes only 0, while an empty list writes 1 and a count of 0.
 */
package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

class InventoryCatalogResponse(
    var products: List<ProductSF>?
) : BaseBean() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (products == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(products!!.size)
            products!!.forEach { data ->
                data.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryCatalogResponse> = object : Parcelable.Creator<InventoryCatalogResponse> {
            override fun createFromParcel(source: Parcel): InventoryCatalogResponse =
                InventoryCatalogResponse(
                    if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        // The capacity comes from the count just read, and each pass of the loop
                        // reads exactly one item's data from the parcel.
                        val products = ArrayList<ProductSF>(size)
                        for (x in 0 until size)
                            products.add(ProductSF.CREATOR.createFromParcel(source))
                        products
                    }
                )

            override fun newArray(size: Int): Array<InventoryCatalogResponse?> = arrayOfNulls(size)
        }
    }
}
