/*
 * Callback that receives an Android Context.
 */
package callback;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ContextListener {
    void onContext(@NotNull Context context);
}
