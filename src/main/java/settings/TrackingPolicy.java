/*
 * Holds the tracking settings from a remote config as an immutable bundle of eleven public final
 * fields: three numeric limits, six string sets and one flag. The constructor only assigns them.
 */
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
    public final long uActMillis;
    public final Set<String> blockedSet;
    public final Set<String> bUidR;
    public final Set<String> bUa;
    public final boolean flagAllowed;
    public final Set<String> uidSet;

    /**
     * Several Set<String> parameters sit side by side, so swapping two arguments still compiles.
     * The sets are kept by reference rather than copied, so later changes a caller makes to a
     * passed set show through here.
     */
    public TrackingPolicy(long trackingInterval, long trackingTimeout, int trackingCount, Set<String> excludedSet,
                          Set<String> trackingSet, long uActMillis, Set<String> blockedSet, Set<String> bUidR,
                          Set<String> bUa, boolean flagAllowed, Set<String> uidSet) {
        this.trackingInterval = trackingInterval;
        this.trackingTimeout = trackingTimeout;
        this.trackingCount = trackingCount;
        this.excludedSet = excludedSet;
        this.trackingSet = trackingSet;
        this.uActMillis = uActMillis;
        this.blockedSet = blockedSet;
        this.bUidR = bUidR;
        this.bUa = bUa;
        this.flagAllowed = flagAllowed;
        this.uidSet = uidSet;
    }
}
