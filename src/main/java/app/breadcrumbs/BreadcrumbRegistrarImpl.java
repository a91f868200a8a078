package app.breadcrumbs;

import g.q0_2;

import android.util.Log;

public class BreadcrumbRegistrarImpl implements BreadcrumbRegistrar {

    /**
     * Registering a breadcrumbs handler is not supported; only a log message is written.
     */
    @Override
    public void register(@q0_2 BreadcrumbListener handler) {
        // The handler is ignored entirely, so listeners passed here never receive messages.
        Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs "
                + "events.");
    }
}
