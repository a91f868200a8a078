package eventbus;

import java.util.Map;
import java.util.Set;

/**
 * Finds methods on objects that are interested in receiving events or producing events
 * for those objects.
 */
public interface EventFinder {

    /** Instance of the default implementation. */
    EventFinder DEFAULT = new EventFinder() {
        // Delegates to the static AnnotationEventFinder lookup, so this default finder keeps no
        // state of its own.
        @Override
        public Map<Class<?>, Set<Subscriber>> findSubscribers(Object target) {
            return AnnotationEventFinder.findSubscribers(target);
        }

        // Each produced type maps to exactly one Producer, while a subscribed type maps to a set
        // of subscribers.
        @Override
        public Map<Class<?>, Producer> findProducers(Object target) {
            return AnnotationEventFinder.findProducers(target);
        }
    };

    /** Finds all handler methods on {@code target} and organizes them by event type. */
    Map<Class<?>, Set<Subscriber>> findSubscribers(Object target);

    /** Finds all producer methods on {@code target} and organizes them by produced type. */
    Map<Class<?>, Producer> findProducers(Object target);

}
