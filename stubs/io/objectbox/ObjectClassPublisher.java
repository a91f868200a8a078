// Stand-in for ObjectBox's change publisher (io.objectbox:objectbox-java), which can't be had here
// for Arm.
package io.objectbox;

import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataPublisher;
import io.objectbox.reactive.DataPublisherUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells the observers of an entity class, on the store's threads, that objects of it changed.
 */
@SuppressWarnings("rawtypes")
class ObjectClassPublisher implements DataPublisher<Class> {
    private final BoxStore store;
    private final Map<Class, Set<DataObserver<Class>>> observersByClass = new HashMap<>();

    ObjectClassPublisher(BoxStore store) {
        this.store = store;
    }

    @Override
    public synchronized void subscribe(DataObserver<Class> observer, Object forClass) {
        // A null forClass here is only a map key of its own, and publish never passes null, so
        // such an observer gets no changes; ObjectBox instead subscribes it to every entity type.
        Set<DataObserver<Class>> observers = observersByClass.get((Class) forClass);
        if (observers == null) {
            observers = new CopyOnWriteArraySet<>();
            observersByClass.put((Class) forClass, observers);
        }
        observers.add(observer);
    }

    @Override
    public void publishSingle(DataObserver<Class> observer, Object forClass) {
        store.internalScheduleThread(() -> observer.onData((Class) forClass));
    }

    @Override
    public synchronized void unsubscribe(DataObserver<Class> observer, Object forClass) {
        Set<DataObserver<Class>> observers = observersByClass.get((Class) forClass);
        if (observers != null) {
            DataPublisherUtils.removeObserverFromCopyOnWriteSet(observers, observer);
        }
    }

    void publish(Class entityClass) {
        Set<DataObserver<Class>> observers;
        synchronized (this) {
            observers = observersByClass.get(entityClass);
        }
        if (observers != null) {
            for (DataObserver<Class> observer : observers) {
                publishSingle(observer, entityClass);
            }
        }
    }
}
