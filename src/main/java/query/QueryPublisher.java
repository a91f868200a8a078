package query;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataPublisher;
import io.objectbox.reactive.DataPublisherUtils;
import io.objectbox.reactive.DataSubscription;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import io.objectbox.annotation.apihint.Internal;

import org.jetbrains.annotations.Nullable;

/**
 * Publishes query results to observers. While at least one observer is subscribed,
 * changes to the box's entity type trigger a refresh for all observers.
 */
@Internal
public class QueryPublisher<T> implements DataPublisher<java.util.List<T>>, java.lang.Runnable {
    public final Query<T> query;
    public final Box<T> box;
    /**
     * A copy-on-write set, so run can iterate it while observers subscribe or unsubscribe.
     */
    public final java.util.Set<DataObserver<java.util.List<T>>> observers = new CopyOnWriteArraySet<>();
    /**
     * Guarded by its own monitor. Duplicates are kept, so an observer enqueued twice is called
     * twice.
     */
    public final java.util.Deque<DataObserver<java.util.List<T>>> pending = new ArrayDeque<>();
    public final query.QueryPublisher.NoopObserver<T> noopObserver = new NoopObserver<>();
    public DataObserver<java.lang.Class<T>> classObserver;
    /**
     * Volatile because the finally block in run clears it outside the pending lock.
     */
    public volatile boolean scheduled = false;
    public DataSubscription subscription;
    
    private void refreshOnClass(java.lang.Class changedClass) {
        refresh();
    }
    
    public QueryPublisher(Query<T> query, Box<T> box) {
        super();
        this.query = query;
        this.box = box;
    }
    
    @java.lang.Override
    public void publishSingle(DataObserver<java.util.List<T>> observer, @Nullable
    java.lang.Object emitter) {
        // Delivers the current result to this observer alone and leaves the change subscription
        // untouched.
        enqueue(observer);
    }
    
    // Subscribes to changes of the entity type when the first observer is added
    @java.lang.Override
    public synchronized void subscribe(DataObserver<java.util.List<T>> observer, @Nullable
    java.lang.Object emitter) {
        BoxStore store = box.getStore();
        // Created once and reused, so every later resubscription shares the same RefreshObserver.
        if (classObserver == null) {
            classObserver = new RefreshObserver(this);
        }
        if (observers.isEmpty()) {
            // A subscription while no observer is registered means subscribe and unsubscribe calls
            // have fallen out of step.
            if (subscription != null) {
                throw new IllegalStateException("Existing subscription found");
            }
            subscription = store.subscribe(box.getEntityClass()).weak().onlyChanges().observer(classObserver);
        }
        observers.add(observer);
    }
    
    @java.lang.Override
    public synchronized void unsubscribe(DataObserver<java.util.List<T>> observer, @Nullable
    java.lang.Object emitter) {
        DataPublisherUtils.removeObserverFromCopyOnWriteSet(observers, observer);
        if (observers.isEmpty()) {
            // Set to null so that the next first observer can subscribe again instead of hitting
            // the exception in subscribe.
            subscription.cancel();
            subscription = null;
        }
    }
    
    public void refresh() {
        enqueue(noopObserver);
    }
    
    /**
     * Enqueue given observer for refresh.
     * If not already scheduled, schedules this publisher to run via the box's store.
     */
    public final void enqueue(DataObserver<java.util.List<T>> observer) {
        synchronized (pending) {
            // Appending and checking scheduled under one lock means at most one run is queued;
            // later calls only append.
            pending.add(observer);
            if (!scheduled) {
                scheduled = true;
                box.getStore().internalScheduleThread(this);
            }
        }
    }
    
    @java.lang.Override
    public void run() {
        try {
            while (true) {
                List<DataObserver<List<T>>> singleObservers = new ArrayList<>();
                boolean notifyAll;
                synchronized (pending) {
                    notifyAll = false;
                    while (true) {
                        DataObserver<List<T>> observer = pending.poll();
                        if (observer == null) {
                            break;
                        }
                        // the no-op observer marks a refresh for all subscribed observers
                        if (noopObserver.equals(observer)) {
                            // Any number of markers collapse into a single notify-all pass.
                            notifyAll = true;
                            continue;
                        }
                        singleObservers.add(observer);
                    }
                    if (!notifyAll && singleObservers.isEmpty()) {
                        // Cleared under the same lock that enqueue uses, so anything added after
                        // this point schedules a fresh run.
                        scheduled = false;
                        return;
                    }
                }
                // The query runs outside the lock so enqueue never waits on it; entries added
                // meanwhile are picked up on the next pass.
                List<T> result = query.find();
                // Every observer in a pass gets the same list. An observer that was both enqueued
                // and subscribed receives it twice.
                for (DataObserver<List<T>> observer : singleObservers) {
                    observer.onData(result);
                }
                if (notifyAll) {
                    for (DataObserver<List<T>> observer : observers) {
                        observer.onData(result);
                    }
                }
            }
        } finally {
            // Reset if the query or an observer throws, so later enqueues can schedule again.
            scheduled = false;
        }
    }
    
    /**
     * A no-operation observer, used as a marker to refresh all observers.
     */
    public static class NoopObserver<T> implements DataObserver<java.util.List<T>> {
        
        @java.lang.Override
        public void onData(java.util.List<T> result) {
        }
        
        public NoopObserver() {
            super();
        }
    }
}
