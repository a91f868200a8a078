package app.jobs;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedJob {

    @hk.d_2
    public final String tag;

    public final boolean flag;

    @hk.d_2
    public final Runnable runnable;

    /**
     * The tag and runnable must not be null; the flag is stored as given.
     */
    public TaggedJob(@hk.d_2 String tag, boolean flag, @hk.d_2 Runnable runnable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        this.tag = tag;
        this.flag = flag;
        this.runnable = runnable;
    }

    @hk.d_2
    public final Runnable getRunnable() {
        return runnable;
    }

    @hk.d_2
    public final String getTag() {
        return tag;
    }

    public final boolean isFlag() {
        return flag;
    }
}
