// Stand-in for MoEngage's MoEHelper (com.moengage:moe-android-sdk), which is not served here. It
// only records what the app hands to the engagement service; nothing is sent anywhere.
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.Properties;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The app-wide helper for the logged-in user's attributes and events.
 */
public class MoEHelper {
    private static MoEHelper instance;

    private final Map<String, Object> userAttributes = new LinkedHashMap<>();
    private final List<Map.Entry<String, Properties>> trackedEvents = new ArrayList<>();

    private MoEHelper() {
    }

    /**
     * The same helper for every context.
     */
    public static synchronized MoEHelper getInstance(Context context) {
        Objects.requireNonNull(context, "context");
        if (instance == null) {
            instance = new MoEHelper();
        }
        return instance;
    }

    public synchronized void setEmail(String email) {
        userAttributes.put("email", email);
    }

    public synchronized void setFullName(String fullName) {
        userAttributes.put("fullName", fullName);
    }

    public synchronized void setNumber(String number) {
        userAttributes.put("number", number);
    }

    public synchronized void trackEvent(String eventName, Properties properties) {
        trackedEvents.add(new AbstractMap.SimpleImmutableEntry<>(eventName, properties));
    }

    /** The events tracked so far, oldest first. */
    public synchronized List<Map.Entry<String, Properties>> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }

    /**
     * Forgets the user: the attributes and the events tracked for them.
     */
    public synchronized void logoutUser() {
        userAttributes.clear();
        trackedEvents.clear();
    }
}
