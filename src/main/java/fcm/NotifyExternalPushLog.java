/*
 * Supplies the fixed log text that NotifyHelper passes with the exception when a push listener
 * throws. The single INSTANCE is reused for every such log.
 */
package fcm;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class NotifyExternalPushLog extends Lambda<String> implements Function0<String> {

    @NotNull
    public static final NotifyExternalPushLog INSTANCE = new NotifyExternalPushLog();

    public NotifyExternalPushLog() {
        super(0);
    }

    @NotNull
    public final String invoke() {
        return "FCM_6.2.0_NotifyHelper notifyNonMoEngagePush() : ";
    }
}
