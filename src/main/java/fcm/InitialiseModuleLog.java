/*
 * Supplies a fixed log message for module initialisation. The single shared INSTANCE is passed to
 * the logger, so no new supplier is created per call.
 */
package fcm;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class InitialiseModuleLog extends Lambda<String> implements Function0<String> {

    @NotNull
    public static final InitialiseModuleLog INSTANCE = new InitialiseModuleLog();

    public InitialiseModuleLog() {
        // Arity zero matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @NotNull
    public final String invoke() {
        return "FCM_6.2.0_FcmModuleManager initialiseModule() : Initialising FCM module";
    }
}
