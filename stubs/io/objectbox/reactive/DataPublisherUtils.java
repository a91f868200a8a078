// Stand-in for ObjectBox's DataPublisherUtils (io.objectbox:objectbox-java), which can't be had
// here for Arm.
package io.objectbox.reactive;

import java.util.Set;

public class DataPublisherUtils {

    /**
     * Removes the observer from a copy-on-write set of subscribers.
     */
    public static <T> void removeObserverFromCopyOnWriteSet(Set<DataObserver<T>> observers,
                                                            DataObserver<T> observer) {
        observers.remove(observer);
    }
}
