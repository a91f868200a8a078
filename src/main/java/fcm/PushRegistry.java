/*
 * Holds the process-wide sets of push listeners and SDK listeners. The getters return the live
 * mutable sets, so callers add and remove entries directly, and NotifyHelper iterates
 * pushListeners. LinkedHashSet keeps insertion order and drops duplicates by equals.
 */
package fcm;

import cg.SdkListener;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashSet;
import java.util.Set;

import pf.PushListener;

public final class PushRegistry {

    @NotNull
    public static final PushRegistry instance = new PushRegistry();

    @NotNull
    public static final Set<PushListener> pushListeners = new LinkedHashSet();

    @NotNull
    public static final Set<SdkListener> sdkListeners = new LinkedHashSet();

    @NotNull
    public final Set<PushListener> getPushListeners() {
        return pushListeners;
    }

    @NotNull
    public final Set<SdkListener> getSdkListeners() {
        return sdkListeners;
    }
}
