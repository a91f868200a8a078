/*
 * Callback that receives an analytics event's name and its parameter bundle.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface AnalyticsEventListener {
    void onEvent(@NonNull String name, @NonNull Bundle params);
}
