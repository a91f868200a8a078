// Stands in for the push SDK's ModuleRegistry, which can't be had here: modules register what they
// do when the app goes to the background, and the registry runs each of them then.
package fe;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import callback.ContextListener;

public final class ModuleRegistry {
    public static final ModuleRegistry INSTANCE = new ModuleRegistry();

    private final List<ContextListener> backgroundListeners = new CopyOnWriteArrayList<>();

    private ModuleRegistry() {
    }

    public void register(ContextListener onAppBackground) {
        backgroundListeners.add(onAppBackground);
    }

    /** Runs every registered background step, in the order registered. */
    public void onAppBackground(Context context) {
        for (ContextListener listener : backgroundListeners) {
            listener.onContext(context);
        }
    }
}
