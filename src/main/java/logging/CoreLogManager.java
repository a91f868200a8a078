/*
 * Singleton that registers itself with ModuleRegistry as an app-state listener. When the app goes
 * to the background, it flushes the buffered logs of every BufferedLogAdapter passed to
 * registerAdapter(), so partly filled batches get written.
 */
package logging;

import android.content.Context;

import lifecycle.AppStateListener;
import org.jetbrains.annotations.NotNull;
import fe.ModuleRegistry;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CoreLogManager implements AppStateListener {
    @NotNull
    public static final Set<BufferedLogAdapter> adapters;
    @NotNull
    public static final CoreLogManager instance = new CoreLogManager();
    @NotNull
    public static final String TAG = "Core_LogManager";

    @Override // lifecycle.AppStateListener
    public void onAppBackground(@NotNull Context context) {
        try {
            for (BufferedLogAdapter adapter : adapters) {
                adapter.flushLogs();
            }
        } catch (Exception e) {
            Logger.Companion.log(1, e, () -> CoreLogManager.TAG + " onAppBackground() : ");
        }
    }

    public final void registerAdapter(@NotNull BufferedLogAdapter bufferedLogAdapter) {
        adapters.add(bufferedLogAdapter);
    }

    static {
        // Runs after instance is assigned, so the registry receives the built singleton.
        ModuleRegistry.INSTANCE.register(instance);
        adapters = new LinkedHashSet();
    }
}
