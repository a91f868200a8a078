package config;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @param carrierTrackingEnabled is used to enable or disable carrier tracking.
 * @param deviceAttributeTrackingEnabled is used to enable or disable device attribute tracking.
 * @param optedOutActivityNames is used to configure the list of activities for which there should be no automatic tracking. <p> To be used like, set.of(Activity1::class.java, Activity2::class.java)</p>
 */
public final class TrackingConfig {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public final boolean carrierTrackingEnabled;
    public final boolean deviceAttributeTrackingEnabled;
    /**
     * Holds fully qualified class names, not classes. The set is a mutable LinkedHashSet, so the
     * add methods grow it in insertion order and drop duplicates.
     */
    @NotNull
    public final Set<String> optedOutActivityNames;
    /**
     * Holds the constructor's set by reference and may be null. Names added later through
     * addOptedOutActivity or addOptedOutActivities never appear here, so this can hold fewer
     * entries than the names set.
     */
    @Nullable
    public final Set<Class<?>> optedOutActivityClasses;

    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        @NotNull
        public TrackingConfig createDefault() {
            // Both tracking flags start on, and the opt-out list starts from
            // ActivityOptOutDefaults.
            return new TrackingConfig(true, true, ActivityOptOutDefaults.getDefaultOptedOutActivities());
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * @return {@link TrackingConfig}
     */
    @JvmStatic
    @NotNull
    public static final TrackingConfig getDefault() {
        return TrackingConfig.Companion.createDefault();
    }

    /**
     * @param carrierTrackingEnabled is used to enable or disable carrier tracking.
     * @param deviceAttributeTrackingEnabled is used to enable or disable device attribute tracking.
     * @param optedOutActivityNames is used to configure the list of activities for which there should be no automatic tracking. <p> To be used like, set.of(Activity1::class.java, Activity2::class.java)</p>
     */
    public TrackingConfig(boolean carrierTrackingEnabled, boolean deviceAttributeTrackingEnabled, @Nullable Set<? extends Class<?>> optedOutActivityNames) {
        // A null set is accepted: the names set then starts empty and the classes field stays
        // null.
        this.carrierTrackingEnabled = carrierTrackingEnabled;
        this.deviceAttributeTrackingEnabled = deviceAttributeTrackingEnabled;
        // The unchecked cast only widens the wildcard type; the caller's set itself is stored.
        this.optedOutActivityClasses = (Set<Class<?>>) (Set) optedOutActivityNames;
        // Names go into a fresh set, so later changes to the caller's set do not change the names.
        this.optedOutActivityNames = new LinkedHashSet();
        if (optedOutActivityNames != null) {
            Iterator it = optedOutActivityNames.iterator();
            while (it.hasNext()) {
                // A null element throws a NullPointerException on getName.
                Class cls = (Class) it.next();
                Set<String> set = this.optedOutActivityNames;
                String name = cls.getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                set.add(name);
            }
        }
    }

    /**
     * @param carrierTrackingEnabled is used to enable or disable carrier tracking.
     * @param deviceAttributeTrackingEnabled is used to enable or disable device attribute tracking.
     */
    public TrackingConfig(boolean carrierTrackingEnabled, boolean deviceAttributeTrackingEnabled) {
        // Without a set, the default opt-out list applies rather than an empty one.
        this(carrierTrackingEnabled, deviceAttributeTrackingEnabled, ActivityOptOutDefaults.getDefaultOptedOutActivities());
    }

    /**
     * @param clazzSet is used to configure the list of activities for which there should be no automatic tracking. <p> To be used like, set.of(Activity1::class.java, Activity2::class.java)</p>
     */
    public final void addOptedOutActivities(@NotNull Set<? extends Class<?>> clazzSet) {
        // A null set is rejected with an exception before anything is added.
        Intrinsics.checkNotNullParameter(clazzSet, "clazzSet");
        Iterator it = clazzSet.iterator();
        while (it.hasNext()) {
            Class cls = (Class) it.next();
            // Only the names set grows; optedOutActivityClasses is left as it was.
            Set<String> set2 = this.optedOutActivityNames;
            String name = cls.getName();
            Intrinsics.checkNotNullExpressionValue(name, "clazz.name");
            set2.add(name);
        }
    }

    /**
     * @param clazz is used to configure the list of activities for which there should be no automatic tracking. <p> To be used like, set.of(Activity1::class.java, Activity2::class.java)</p>
     */
    public final void addOptedOutActivity(@NotNull Class<?> clazz) {
        // A null class is rejected with an exception; adding a name already present changes
        // nothing.
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Set<String> set = this.optedOutActivityNames;
        String name = clazz.getName();
        Intrinsics.checkNotNullExpressionValue(name, "clazz.name");
        set.add(name);
    }

    @Override
    @NotNull
    public final String toString() {
        // Produces "(isCarrierTrackingEnabled=true, isDeviceAttributeTrackingEnabled=true,
        // optedOutActivityNames=[...])" for a default config.
        StringBuilder sb2 = new StringBuilder("(isCarrierTrackingEnabled=");
        sb2.append(this.carrierTrackingEnabled);
        sb2.append(", isDeviceAttributeTrackingEnabled=");
        sb2.append(this.deviceAttributeTrackingEnabled);
        sb2.append(", optedOutActivityNames=");
        sb2.append(this.optedOutActivityNames);
        sb2.append(')');
        return sb2.toString();
    }

    @Nullable
    public final Set<Class<?>> getOptedOutActivityClasses() {
        return this.optedOutActivityClasses;
    }

    public final boolean isCarrierTrackingEnabled() {
        return this.carrierTrackingEnabled;
    }

    public final boolean isDeviceAttributeTrackingEnabled() {
        return this.deviceAttributeTrackingEnabled;
    }

    @NotNull
    public final Set<String> getOptedOutActivityNames() {
        // Returns the live set, so a caller adding to it changes this config.
        return this.optedOutActivityNames;
    }
}
