/*
 * Runs work on two executors owned by each instance: a cached pool that runs tasks in parallel on
 * reused or new threads, and a single thread that runs tasks one by one in submission order. The
 * job variants run a TaggedJob's runnable, then pass the same job to onComplete on that worker
 * thread.
 */
package app.jobs;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.jetbrains.annotations.NotNull;

public final class JobExecutor {

    public final ExecutorService cachedExecutor;

    public final ExecutorService singleExecutor;

    public JobExecutor() {
        this.cachedExecutor = Executors.newCachedThreadPool();
        this.singleExecutor = Executors.newSingleThreadExecutor();
    }

    public void executeCached(@NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        this.cachedExecutor.execute(runnable);
    }

    public void executeJob(@NotNull TaggedJob job, @NotNull Function1<? super TaggedJob, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(job, "job");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        executeCached(() -> {
            job.getRunnable().run();
            // Reached only if the runnable returns normally; if it throws, onComplete is skipped.
            onComplete.invoke(job);
        });
    }

    public void executeSingle(@NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // Uses submit, so the returned Future is dropped and any exception the task throws is held
        // there rather than reported.
        singleExecutor.submit(runnable);
    }

    public void executeJobSingle(@NotNull TaggedJob job, @NotNull Function1<? super TaggedJob, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(job, "job");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        executeSingle(() -> {
            job.getRunnable().run();
            onComplete.invoke(job);
        });
    }
}
