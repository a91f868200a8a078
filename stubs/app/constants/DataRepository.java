// Stands in for the push SDK's storage repository, which can't be had here: per SDK instance, an
// in-memory store of the log entries waiting to be sent.
package app.constants;

import android.content.Context;

import je.SdkInstance;
import model.LogEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DataRepository {
    public static final DataRepository instance = new DataRepository();

    private final Map<String, Repository> repositories = new ConcurrentHashMap<>();

    private DataRepository() {
    }

    /**
     * The same repository for every call with the same instance id.
     */
    public Repository getRepository(Context context, SdkInstance sdkInstance) {
        return repositories.computeIfAbsent(sdkInstance.instanceMeta.instanceId, id -> new Repository());
    }

    public static final class Repository {
        private final List<LogEntry> logs = new ArrayList<>();

        public synchronized void insertLogs(List<LogEntry> entries) {
            logs.addAll(entries);
        }

        /**
         * The stored entries in the order inserted, in a new list.
         */
        public synchronized List<LogEntry> getLogs() {
            return new ArrayList<>(logs);
        }
    }
}
