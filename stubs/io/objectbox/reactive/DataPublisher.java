// Stand-in for ObjectBox's DataPublisher (io.objectbox:objectbox-java), which can't be had here
// for Arm.
package io.objectbox.reactive;

/**
 * A source of data for observers; param selects what is observed (an entity class, for example).
 */
public interface DataPublisher<T> {

    void subscribe(DataObserver<T> observer, Object param);

    /**
     * Sends the current data to this observer only.
     */
    void publishSingle(DataObserver<T> observer, Object param);

    void unsubscribe(DataObserver<T> observer, Object param);
}
