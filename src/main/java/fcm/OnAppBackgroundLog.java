/*
 * Supplies the fixed log text that FcmModuleManager writes on each app-background callback. The
 * single INSTANCE is reused every time.
 */
package fcm;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnAppBackgroundLog extends Lambda<String> implements Function0<String> {

    @NotNull
    public static final OnAppBackgroundLog INSTANCE = new OnAppBackgroundLog();

    public OnAppBackgroundLog() {
        super(0);
    }

    @NotNull
    public final String invoke() {
        return "FCM_6.2.0_FcmModuleManager onAppBackground() : ";
    }
}
