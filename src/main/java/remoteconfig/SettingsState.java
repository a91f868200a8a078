/*
 * Holds the settings built from one remote config as a single immutable value: an allowed flag and
 * eight settings objects, each a public final field that the constructor sets once and callers
 * read directly. The object has no behaviour of its own.
 */
package remoteconfig;

import settings.EncryptionPolicy;
import settings.FlagPolicy;
import settings.LogPolicy;
import settings.RetentionPolicy;
import settings.ScanPolicy;
import settings.TimeRestrictions;
import settings.TimeoutPolicy;
import settings.TrackingPolicy;

/**
 * The settings ConfigParser.buildSettings makes from a remote config: whether the app is allowed,
 * and the policies.
 */
public final class SettingsState {
    /**
     * Read directly by callers, since there are no getters.
     */
    public final boolean allowed;
    public final ScanPolicy scanPolicy;
    public final TrackingPolicy trackingPolicy;
    public final TimeRestrictions timeRestrictions;
    public final RetentionPolicy retentionPolicy;
    public final LogPolicy logPolicy;
    public final TimeoutPolicy timeoutPolicy;
    public final FlagPolicy flagPolicy;
    public final EncryptionPolicy encryptionPolicy;

    /**
     * Stores each argument as given, with no null checks and no copies, so a null policy passed
     * here stays null in its field.
     */
    public SettingsState(boolean allowed, ScanPolicy scanPolicy, TrackingPolicy trackingPolicy,
                         TimeRestrictions timeRestrictions, RetentionPolicy retentionPolicy, LogPolicy logPolicy,
                         TimeoutPolicy timeoutPolicy, FlagPolicy flagPolicy, EncryptionPolicy encryptionPolicy) {
        this.allowed = allowed;
        this.scanPolicy = scanPolicy;
        this.trackingPolicy = trackingPolicy;
        this.timeRestrictions = timeRestrictions;
        this.retentionPolicy = retentionPolicy;
        this.logPolicy = logPolicy;
        this.timeoutPolicy = timeoutPolicy;
        this.flagPolicy = flagPolicy;
        this.encryptionPolicy = encryptionPolicy;
    }
}
