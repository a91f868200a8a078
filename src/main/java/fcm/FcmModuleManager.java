/*
 * Registers a background callback with ModuleRegistry at most once per process. The callback logs
 * and then initialises CoreModule with the context the registry passes in.
 */
package fcm;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import fe.ModuleRegistry;

import org.jetbrains.annotations.NotNull;

import logging.Logger;

public final class FcmModuleManager {

    @NotNull
    public static final FcmModuleManager instance = new FcmModuleManager();

    @NotNull
    public static final String TAG = Intrinsics.stringPlus(FcmLogPrefix.TAG_PREFIX, "FcmModuleManager");

    @NotNull
    public static final Object lock = new Object();

    public static boolean initialised;

    /**
     * Runs on every background callback the registry delivers, with no guard of its own.
     */
    public static final void onAppBackground(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.Companion.log$default(Logger.Companion, 0, null, OnAppBackgroundLog.INSTANCE, 3, null);
        // CoreModule's initialise is called again on each background event, not just the first.
        CoreModule.INSTANCE.initialise(context);
    }

    public final void initialiseModule() {
        // Double-checked flag avoids taking the lock after setup; the flag is set once the
        // background callback is registered, so later calls register nothing.
        if (!initialised) {
            synchronized (lock) {
                if (!initialised) {
                    Logger.Companion.log$default(Logger.Companion, 0, null, InitialiseModuleLog.INSTANCE, 3, null);
                    // The registered lambda only forwards the context, so all background handling
                    // lives in onAppBackground.
                    ModuleRegistry.INSTANCE.register(context -> onAppBackground(context));
                    initialised = true;
                }
            }
        }
    }
}
