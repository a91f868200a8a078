// Stand-in for ObjectBox's BoxStore (io.objectbox:objectbox-java), whose native engine is not
// served for Arm; this store keeps its data in memory, one set per BoxStore instance.
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.reactive.SubscriptionBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds one Box per registered entity type.
 */
public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final ObjectClassPublisher objectClassPublisher = new ObjectClassPublisher(this);
    private ExecutorService threadPool;

    /**
     * Every store here starts empty. ObjectBox opens its database files on disk, so objects put in
     * an earlier run are still there.
     */
    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entityInfoList) {
            entityInfos.put(info.getEntityClass(), info);
        }
    }

    /**
     * Returns the same Box for every call with the same class.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    /**
     * Observers of the returned builder receive forClass after each put or remove of that type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> SubscriptionBuilder<Class<T>> subscribe(Class<T> forClass) {
        return new SubscriptionBuilder(objectClassPublisher, forClass);
    }

    /**
     * Runs the runnable on the store's background threads.
     */
    @Internal
    public void internalScheduleThread(Runnable runnable) {
        synchronized (this) {
            if (threadPool == null) {
                threadPool = Executors.newCachedThreadPool(r -> {
                    Thread thread = new Thread(r, "ObjectBox-stand-in");
                    thread.setDaemon(true);
                    return thread;
                });
            }
        }
        threadPool.execute(runnable);
    }

    void publishChange(Class<?> entityClass) {
        objectClassPublisher.publish(entityClass);
    }
}
