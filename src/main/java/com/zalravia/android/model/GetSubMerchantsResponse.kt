package com.zalravia.android.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's outlets and the server key that init_checkout needs.
 */
class GetSubMerchantsResponse(
    var server_key: String? = null,
    var sub_merchant: ArrayList<SubMerchant>? = null
) : BaseBean() {

    /**
     * Inherited BaseBean fields are not written; a 0/1 flag keeps a null list apart from an empty
     * one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written in the exact order createFromParcel reads: server_key, the 0/1 flag, then the
        // count and the records. A change on one side must be made on the other.
        out.writeString(server_key)
        if (sub_merchant == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes before the records so the reader knows how many SubMerchant records
            // follow.
            out.writeInt(sub_merchant!!.size)
            sub_merchant!!.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSubMerchantsResponse> = object : Parcelable.Creator<GetSubMerchantsResponse> {
            override fun createFromParcel(parcel: Parcel): GetSubMerchantsResponse = GetSubMerchantsResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<SubMerchant>().apply {
                    repeat(parcel.readInt()) {
                        add(SubMerchant.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int): Array<GetSubMerchantsResponse?> = arrayOfNulls(size)
        }
    }
}
