package com.zalravia.android.model

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

/**
 * The signed-in merchant user as /seller/merchant_user/info returns it. Field names are the JSON
 * names; Gson fills them by name.
 */
class GetUserInfoResponse(
    var merchant_user_id: Int? = null,
    var merchant_user_email: String? = null,
    var merchant_user_name: String? = null,
    var merchant_user_mobile_number: String? = null,
    var merchant_user_role: Int = 0,
    var merchant_id: Int = 0,
    var seller_type: Int? = null,
    var verification_status: Int = 0
) : BaseBean() {

    /**
     * Opens the screen that follows sign-in; the choice is User's, so it is made in one place.
     */
    fun proceedApp(activity: Activity) {
        // A missing merchant_user_id becomes 0 for User, detail is left null, and seller_type is
        // not passed on.
        User(
            id = merchant_user_id ?: 0,
            email = merchant_user_email,
            name = merchant_user_name,
            role = merchant_user_role,
            mobileNumber = merchant_user_mobile_number,
            merchantId = merchant_id,
            verificationStatus = verification_status,
            detail = null
        ).proceedApp(activity)
    }

    /**
     * Inherited BaseBean fields are not written; nullable ints use a 0/1 presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The presence flag comes first, and the id is written only when non-null. So a null id
        // takes one int and a set id takes two.
        out.writeInt(if (merchant_user_id == null) 0 else 1)
        if (merchant_user_id != null) out.writeInt(merchant_user_id!!)
        out.writeString(merchant_user_email)
        out.writeString(merchant_user_name)
        out.writeString(merchant_user_mobile_number)
        out.writeInt(merchant_user_role)
        out.writeInt(merchant_id)
        // Same two-int scheme as merchant_user_id.
        out.writeInt(if (seller_type == null) 0 else 1)
        if (seller_type != null) out.writeInt(seller_type!!)
        out.writeInt(verification_status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetUserInfoResponse> = object : Parcelable.Creator<GetUserInfoResponse> {
            // Arguments are read in constructor parameter order, which is also writeToParcel's
            // order. A 0 flag yields null without reading a value, so the next read stays aligned.
            override fun createFromParcel(source: Parcel): GetUserInfoResponse =
                GetUserInfoResponse(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readInt()
                )

            override fun newArray(size: Int): Array<GetUserInfoResponse?> = arrayOfNulls(size)
        }
    }
}
