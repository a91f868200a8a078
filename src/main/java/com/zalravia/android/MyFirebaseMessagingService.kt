package com.zalravia.android

import app.util.AppUtils
import push.TokenManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // When the message carries a notification payload, its title and body win; otherwise the
        // data map supplies them.
        if (remoteMessage.Y0() != null && remoteMessage.Y0()!!.a() != null) {
            val title: String?
            val body: String?
            if (remoteMessage.Y0() != null && remoteMessage.Y0()!!.a() != null) {
                title = remoteMessage.Y0()!!.w()
                body = remoteMessage.Y0()!!.a()
            } else {
                // A missing key falls back to an empty string, which then selects the app name as
                // the title below.
                title = if (remoteMessage.x0().containsKey("title")) {
                    remoteMessage.x0()["title"] as String?
                } else {
                    ""
                }
                body = if (remoteMessage.x0().containsKey("body")) {
                    remoteMessage.x0()["body"] as String?
                } else {
                    ""
                }
            }
            // An empty or null title is replaced by the app name; body must be non-null here or
            // this throws.
            AppUtils.showNotification(application, if (!title.isNullOrEmpty()) title else getString(R.string.app_name),
                    body!!, remoteMessage.x0())
        } else {
            // Data-only message: title and body come from the data map, with the same app-name
            // fallback for the title.
            val title = if (remoteMessage.x0().containsKey("title")) {
                remoteMessage.x0()["title"] as String?
            } else {
                ""
            }
            val body = if (remoteMessage.x0().containsKey("body")) {
                remoteMessage.x0()["body"] as String?
            } else {
                ""
            }
            AppUtils.showNotification(application, if (!title.isNullOrEmpty()) title else getString(R.string.app_name),
                    body!!, remoteMessage.x0())
        }
    }

    /**
     * Called with a new registration token; forwarded so the server-side copy stays current.
     */
    override fun s(s: String) {
        TokenManager.Companion.getInstance()
            .updateToken(this, s)
    }

}
