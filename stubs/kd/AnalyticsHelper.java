// Stands in for the push SDK's AnalyticsHelper, which can't be had here: it hands the event to the
// app's MoEngage helper (itself a stand-in that records what it is given).
package kd;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;

import jd.AnalyticsProperties;

public final class AnalyticsHelper {
    public static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    private AnalyticsHelper() {
    }

    /** Tracks the event for the instance; the instance id is not kept by the helper. */
    public void trackEvent(Context context, String eventName, AnalyticsProperties properties, String instanceId) {
        MoEHelper.getInstance(context).trackEvent(eventName, properties.build());
    }
}
