/*
 * Sends analytics events to Firebase Analytics through its AnalyticsConnector. Every event is
 * tagged with a fixed origin string.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class CrashlyticsAnalyticsLogger implements AnalyticsEventLogger {

    /**
     * The connector is set once in the constructor and handles every logEvent call.
     */
    @NonNull
    public final AnalyticsConnector analyticsConnector;

    // Origin tag sent with every event logged through this logger
    public static final String ORIGIN = "clx";

    public CrashlyticsAnalyticsLogger(@NonNull AnalyticsConnector analyticsConnector) {
        this.analyticsConnector = analyticsConnector;
    }

    @Override
    public void logEvent(@NonNull String eventName, @Nullable Bundle eventParams) {
        // The name and the bundle, which may be null, are passed straight to the connector with
        // ORIGIN as the first argument.
        this.analyticsConnector.logEvent(ORIGIN, eventName, eventParams);
    }
}
