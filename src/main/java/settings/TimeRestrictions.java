/*
 * Pairs a numeric source id with a set of source identifier strings; the constructor rejects a
 * null set.
 */
package settings;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TimeRestrictions {
    public final long sourceId;
    @NotNull
    public final java.util.Set<String> sourceIdentifiers;
    
    public TimeRestrictions(long sourceId, @NotNull
    java.util.Set<java.lang.String> sourceIdentifiers) {
        super();
        Intrinsics.checkNotNullParameter(sourceIdentifiers, "sourceIdentifiers");
        this.sourceId = sourceId;
        // The set is stored by reference, so the caller's later changes show up through
        // getSourceIdentifiers.
        this.sourceIdentifiers = sourceIdentifiers;
    }
    
    public final long getSourceId() {
        return sourceId;
    }
    
    @NotNull
    public final java.util.Set<java.lang.String> getSourceIdentifiers() {
        return sourceIdentifiers;
    }
}
