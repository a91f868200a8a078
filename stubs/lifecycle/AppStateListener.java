// Stands in for the push SDK's app-state callback, which can't be had here. The module registry
// (fe.ModuleRegistry) runs callback.ContextListeners when the app goes to the background, so this
// listener is one of them.
package lifecycle;

import android.content.Context;

import callback.ContextListener;

public interface AppStateListener extends ContextListener {

    void onAppBackground(Context context);

    @Override
    default void onContext(Context context) {
        onAppBackground(context);
    }
}
