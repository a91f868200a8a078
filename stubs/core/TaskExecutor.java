// Stands in for the push SDK's background task executor, which can't be had here: one shared pool
// of daemon threads for the SDK's storage work.
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static final TaskExecutor instance = new TaskExecutor();

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "sdk-task");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
