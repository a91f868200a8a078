package analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.util.Log;

public class NoOpAnalyticsLogger implements AnalyticsEventLogger {
    /**
     * Neither name nor params is read, so a null bundle makes no difference.
     */
    @Override
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        // noop here
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
