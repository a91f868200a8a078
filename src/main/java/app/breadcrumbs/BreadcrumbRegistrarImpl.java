package app.breadcrumbs;


import android.util.Log;
import androidx.annotation.Nullable;

public class BreadcrumbRegistrarImpl implements BreadcrumbRegistrar {

    /**
     * Registering a breadcrumbs handler is not supported; only a log message is written.
     */
    @Override
    public void register(@Nullable BreadcrumbListener handler) {
        // The handler is ignored entirely, so listeners passed here never receive messages.
        Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs "
                + "events.");
    }
}
