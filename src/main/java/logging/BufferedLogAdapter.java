/*
 * Buffers log entries in memory and writes them to the repository in batches of 30. log() only
 * queues work on a single-thread executor, so entries are appended one at a time in submission
 * order. addLog() builds each entry under the lock. When the count reaches 30, flushLogs() takes a
 * copy of the buffer, clears it and hands the copy to the shared TaskExecutor, which inserts it
 * through DataRepository. CoreLogManager also calls flushLogs() when the app goes to the
 * background, so a partial batch gets written then.
 */
package logging;

import android.content.Context;

import app.constants.DataRepository;
import core.TaskExecutor;
import kotlin.text.StringsKt;
import model.LogDetails;
import model.LogEntry;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import settings.LogPolicy;
import je.SdkInstance;
import utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BufferedLogAdapter implements LogAdapter {
    @NotNull
    public final ExecutorService executor;
    @NotNull
    public final Context context;
    @NotNull
    public final Object lock;
    /**
     * Entries added since the last flushLogs(); addLog() compares it with 30 to decide when to
     * flush.
     */
    public int logCount;
    @NotNull
    public final List<LogEntry> pendingLogs = Collections.synchronizedList(new ArrayList());
    @NotNull
    public final SdkInstance sdkInstance;

    public BufferedLogAdapter(@NotNull Context context, @NotNull SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.lock = new Object();
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Blank messages are dropped. A level missing from the name map is stored as "verbose", so
     * level 7 becomes "verbose". Exceptions are caught, so a failure to build or flush an entry
     * does not escape the executor task.
     */
    public final void addLog(int level, String message, Throwable throwable) {
        synchronized (this.lock) {
            try {
                if (!StringsKt.isBlank(message)) {
                    String levelName = LogLevels.getNameByLevel().get(Integer.valueOf(level));
                    if (levelName == null) {
                        levelName = LogLevels.LEVEL_VERBOSE;
                    }
                    this.pendingLogs.add(new LogEntry(levelName, TimeUtils.now(), new LogDetails(message, LogUtils.stackTraceToString(throwable))));
                    int count = this.logCount + 1;
                    this.logCount = count;
                    // A full batch of buffered logs is handed off for storage.
                    if (count == 30) {
                        flushLogs();
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    public static final void writeLog(BufferedLogAdapter bufferedLogAdapter, int level, String message, Throwable throwable) {
        bufferedLogAdapter.addLog(level, message, throwable);
    }

    /**
     * Runs on the TaskExecutor thread; a failed insert is ignored, so that batch is dropped, not
     * retried.
     */
    public static final void persistLogs(BufferedLogAdapter bufferedLogAdapter, List<LogEntry> list) {
        try {
            DataRepository.instance.getRepository(bufferedLogAdapter.context, bufferedLogAdapter.sdkInstance).insertLogs(list);
        } catch (Exception unused) {
        }
    }

    @Override // logging.LogAdapter
    public void log(int level, @NotNull String tag, @NotNull String subTag, @NotNull String message, @Nullable Throwable throwable) {
        // Only level, message and throwable reach the buffer; tag and subTag are not stored.
        this.executor.submit(() -> writeLog(this, level, message, throwable));
    }

    @Override // logging.LogAdapter
    public boolean isLoggable(int level) {
        LogPolicy logPolicy = this.sdkInstance.remoteConfig.logPolicy;
        // Gated by the remote config policy: with policy level 3, levels 1 to 3 pass and 4 and 5
        // do not.
        return logPolicy.enabled && logPolicy.level >= level;
    }

    public final void flushLogs() {
        // Copying before clearing gives the background insert a list that later adds cannot
        // change.
        ArrayList arrayList = new ArrayList(this.pendingLogs);
        this.logCount = 0;
        this.pendingLogs.clear();
        persistAsync(arrayList);
    }

    public final void flush() {
        flushLogs();
    }

    public final void persistAsync(List<LogEntry> list) {
        // An empty list submits no task.
        if (!list.isEmpty()) {
            try {
                TaskExecutor.instance.getExecutor().submit(() -> persistLogs(this, list));
            } catch (Exception unused) {
            }
        }
    }
}
