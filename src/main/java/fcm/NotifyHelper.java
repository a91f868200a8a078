/*
 * Passes a received Firebase RemoteMessage to each registered PushListener. It posts one task per
 * listener to ThreadManager.handler, so listeners run later on that handler's thread rather than
 * the caller's. A listener that throws is caught and logged.
 */
package fcm;

import ae.ThreadManager;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.messaging.RemoteMessage;

import org.jetbrains.annotations.NotNull;

import logging.Logger;

import pf.PushListener;

public final class NotifyHelper {

    @NotNull
    public static final String TAG = Intrinsics.stringPlus(FcmLogPrefix.TAG_PREFIX, "NotifyHelper");

    public static final void notifyAllListeners(@NotNull final RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        // Iterates the registry's live set directly, so listeners added or removed before this
        // loop ends change which ones are notified.
        for (final PushListener pushListener : PushRegistry.instance.getPushListeners()) {
            // One task per listener means a throwing listener stops only its own task, not the
            // others.
            ThreadManager.handler.post(new Runnable() {
                @Override
                public final void run() {
                    NotifyHelper.notifyListener(pushListener, remoteMessage);
                }
            });
        }
    }

    public static final void notifyListener(PushListener pushListener, RemoteMessage remoteMessage) {
        try {
            pushListener.onMessageReceived(remoteMessage);
        } catch (Exception e) {
            // The exception is swallowed after logging, and the handler thread keeps running.
            Logger.Companion.log(1, e, NotifyExternalPushLog.INSTANCE);
        }
    }
}
