package settings;

import java.util.Set;

/**
 * The remote config's tracking settings; ConfigParser fills it by position, so the names follow
 * ConfigParser's.
 */
public final class TrackingPolicy {
    public final long trackingInterval;
    public final long trackingTimeout;
    public final int trackingCount;
    public final Set<String> excludedSet;
    public final Set<String> trackingSet;
    public final long pMillis;
    public final Set<String> blockedSet;
    public final Set<String> r;
    public final Set<String> x1;
    public final boolean flagAllowed;
    public final Set<String> uidSet;

    public TrackingPolicy(long trackingInterval, long trackingTimeout, int trackingCount, Set<String> excludedSet,
                          Set<String> trackingSet, long pMillis, Set<String> blockedSet, Set<String> r, Set<String> x1,
                          boolean flagAllowed, Set<String> uidSet) {
        this.trackingInterval = trackingInterval;
        this.trackingTimeout = trackingTimeout;
        this.trackingCount = trackingCount;
        this.excludedSet = excludedSet;
        this.trackingSet = trackingSet;
        this.pMillis = pMillis;
        this.blockedSet = blockedSet;
        this.r = r;
        this.x1 = x1;
        this.flagAllowed = flagAllowed;
        this.uidSet = uidSet;
    }
}
