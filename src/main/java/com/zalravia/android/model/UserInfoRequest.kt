/*
 * A Parcelable body that LendRestService.getUserInfo POSTs to fetch user info.
 */
package com.zalravia.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserInfoRequest(
    var merchant_user_id: Int = 0,
    var merchant_user_email: String?
) : Parcelable
