/*
 * Holds a start time, an end time and a set of whitelisted strings, all fixed at construction.
 * Nothing here checks that start precedes end or what unit the times use.
 */
package settings;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class RetentionPolicy {
    public final long startTime;
    public final long endTime;
    @NotNull
    public final java.util.Set<java.lang.String> whitelistedOems;
    
    public RetentionPolicy(long startTime, long endTime, @NotNull
    java.util.Set<java.lang.String> whiteListedOems) {
        super();
        // The check message names the parameter spelling whiteListedOems, not the field name.
        Intrinsics.checkNotNullParameter(whiteListedOems, "whiteListedOems");
        this.startTime = startTime;
        this.endTime = endTime;
        // The set is kept by reference, not copied, so later changes the caller makes show up
        // through getWhitelistedOems.
        this.whitelistedOems = whiteListedOems;
    }
    
    public final long getStartTime() {
        return startTime;
    }
    
    public final long getEndTime() {
        return endTime;
    }
    
    @NotNull
    public final java.util.Set<java.lang.String> getWhitelistedOems() {
        return whitelistedOems;
    }
}
