/*
 * Contract for logging a named analytics event whose parameter bundle may be null.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AnalyticsEventLogger {
    void logEvent(@NonNull String name, @Nullable Bundle params);
}
