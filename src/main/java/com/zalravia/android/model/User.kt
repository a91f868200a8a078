/*
 * Holds a user's account fields as a Parcelable so they can pass between Android components, and
 * routes the app after sign-in: proceedApp opens WaitVerificationActivity when verificationStatus
 * is 2, otherwise MainActivity.
 */
package com.zalravia.android.model

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.zalravia.android.activation.WaitVerificationActivity
import com.zalravia.android.activity.MainActivity
import kotlinx.parcelize.Parcelize

@Parcelize
class User(
    var id: Int = 0,
    var email: String? = null,
    var name: String? = null,
    var role: Int = 0,
    var mobileNumber: String? = null,
    var merchantId: Int = 0,
    var notificationSMS: Boolean = false,
    var verificationStatus: Int = -1,
    var detail: UserDetail?
) : Parcelable {

    fun needToCompleteDetail(): Boolean {
        // True only when role is 5 and verificationStatus is 0, so the default status of -1 gives
        // false.
        return role == 5 && verificationStatus == 0
    }

    fun needWaitVerification(): Boolean {
        return verificationStatus == 2
    }

    fun proceedApp(activity: Activity) {
        val intent =
            if (needWaitVerification()) Intent(activity, WaitVerificationActivity::class.java) else Intent(
                activity,
                MainActivity::class.java
            )
        // These flags reuse an existing target instance and clear the activities above it in its
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
