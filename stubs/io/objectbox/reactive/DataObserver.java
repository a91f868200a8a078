// Stand-in for ObjectBox's DataObserver (io.objectbox:objectbox-java), which can't be had here
// for Arm.
package io.objectbox.reactive;

/**
 * Receives the data a subscription publishes.
 */
public interface DataObserver<T> {

    void onData(T data);
}
