package app.jobs;

import bi.l0_2;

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
        l0_2.p(tag, "tag");
        l0_2.p(runnable, "runnable");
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
