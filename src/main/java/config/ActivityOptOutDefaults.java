package config;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The activities left out of automatic tracking when the app names none: none by default.
 */
public final class ActivityOptOutDefaults {

    private ActivityOptOutDefaults() {
    }

    /** A new set on each call, so a config adding to it never changes another config's set. */
    public static Set<Class<?>> getDefaultOptedOutActivities() {
        // LinkedHashSet keeps activities in the order they are added.
        return new LinkedHashSet<>();
    }
}
