// Stands in for the push SDK's PushListener, which can't be had here: told of each push message
// that reaches the app.
package pf;

import com.google.firebase.messaging.RemoteMessage;

public interface PushListener {
    void onMessageReceived(RemoteMessage remoteMessage);
}
