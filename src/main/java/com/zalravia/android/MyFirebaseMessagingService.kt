/*
 * Turns incoming push messages into local notifications and passes refreshed registration tokens
 * to TokenManager. The title and body come from the notification payload when it has a body, and
 * otherwise from the "title" and "body" keys of the data map. A null or empty title falls back to
 * the app name. The whole data map is passed along to AppUtils.showNotification.
 */
package com.zalravia.android

import app.util.AppUtils
import push.TokenManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.notification != null && remoteMessage.notification!!.body != null) {
            val title: String?
            val body: String?
            if (remoteMessage.notification != null && remoteMessage.notification!!.body != null) {
                title = remoteMessage.notification!!.title
                body = remoteMessage.notification!!.body
            } else {
                title = if (remoteMessage.data.containsKey("title")) {
                    remoteMessage.data["title"]
                } else {
                    ""
                }
                body = if (remoteMessage.data.containsKey("body")) {
                    remoteMessage.data["body"]
                } else {
                    ""
                }
            }
            AppUtils.showNotification(application, if (!title.isNullOrEmpty()) title else getString(R.string.app_name),
                    body!!, remoteMessage.data)
        } else {
            // Data-only message: a missing key becomes an empty string, so a message with no
            // "body" key still shows a notification with empty text.
            val title = if (remoteMessage.data.containsKey("title")) {
                remoteMessage.data["title"]
            } else {
                ""
            }
            val body = if (remoteMessage.data.containsKey("body")) {
                remoteMessage.data["body"]
            } else {
                ""
            }
            AppUtils.showNotification(application, if (!title.isNullOrEmpty()) title else getString(R.string.app_name),
                    body!!, remoteMessage.data)
        }
    }

    /**
     * Runs when FCM issues a new registration token; the token goes to TokenManager with this
     * service as the context.
     */
    override fun onNewToken(token: String) {
        TokenManager.Companion.getInstance()
            .updateToken(this, token)
    }

}
