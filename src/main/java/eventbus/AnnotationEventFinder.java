package eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Finds the handler methods of an object by their {@link Subscribe} annotation.
 */
final class AnnotationEventFinder {

    private AnnotationEventFinder() {
    }

    /**
     * The object's {@link Subscribe} methods, its class's and its superclasses', by the type of
     * their one parameter. A method overridden in a subclass counts once.
     *
     * @throws IllegalArgumentException for a {@link Subscribe} method that does not take exactly
     *                                  one parameter, or is static
     */
    static Map<Class<?>, Set<Subscriber>> findSubscribers(Object target) {
        Map<Class<?>, Set<Subscriber>> subscribers = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        // Walks up from the concrete class, so subclass methods are met first and an override
        // wins. Object declares no @Subscribe methods, so it is skipped.
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                // Bridge methods are synthetic copies of a generic override and would register one
                // handler twice.
                if (!method.isAnnotationPresent(Subscribe.class) || method.isBridge()) {
                    continue;
                }
                Class<?>[] parameters = method.getParameterTypes();
                if (parameters.length != 1 || Modifier.isStatic(method.getModifiers())) {
                    throw new IllegalArgumentException(method + " has @Subscribe but is not an instance method with one parameter");
                }
                // The key is name plus parameter type, so a superclass method with the same
                // signature is skipped after the subclass one.
                if (!seen.add(method.getName() + ":" + parameters[0].getName())) {
                    continue;
                }
                subscribers.computeIfAbsent(parameters[0], k -> new LinkedHashSet<>()).add(new Subscriber(target, method));
            }
        }
        return subscribers;
    }

    /**
     * No annotation in this package marks a producer method, so an object has none.
     */
    static Map<Class<?>, Producer> findProducers(Object target) {
        return Collections.emptyMap();
    }
}
