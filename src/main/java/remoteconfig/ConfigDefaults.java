package remoteconfig;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The entries every remote config's tracked and blocked sets start from; the remote config adds
 * to them. Both start empty.
 */
public final class ConfigDefaults {

    /** Shared and unmodifiable: ConfigParser copies it before adding. */
    public static final Set<String> DEFAULT_BLOCKED = Collections.emptySet();

    /**
     * Private, since the class holds only static members.
     */
    private ConfigDefaults() {
    }

    /** A new set on each call. */
    public static Set<String> defaultTracking() {
        // A LinkedHashSet keeps insertion order, though buildSettings copies it into a HashSet
        // anyway.
        return new LinkedHashSet<>();
    }
}
