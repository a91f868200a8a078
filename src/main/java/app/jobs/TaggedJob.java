/*
 * Immutable value pairing a tag and a boolean with the Runnable to execute; JobExecutor runs the
 * runnable and then hands the whole job to the completion callback.
 */
package app.jobs;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TaggedJob {

    @NotNull
    public final String tag;

    public final boolean flag;

    @NotNull
    public final Runnable runnable;

    public TaggedJob(@NotNull String tag, boolean flag, @NotNull Runnable runnable) {
        // A null tag or runnable throws at construction; flag is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        this.tag = tag;
        this.flag = flag;
        this.runnable = runnable;
    }

    @NotNull
    public final Runnable getRunnable() {
        return runnable;
    }

    @NotNull
    public final String getTag() {
        return tag;
    }

    public final boolean isFlag() {
        return flag;
    }
}
