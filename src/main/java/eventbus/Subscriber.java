package eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One {@link Subscribe} method of one object: handing it an event calls the method with it.
 */
public final class Subscriber {
    public final Object target;
    public final Method method;

    public Subscriber(Object target, Method method) {
        this.target = target;
        this.method = method;
        // Allows private handler methods to be called. Set once so each event skips the access
        // check.
        method.setAccessible(true);
    }

    /** Calls the method with the event; an exception the method throws comes back as is. */
    public void handleEvent(Object event) throws InvocationTargetException {
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            // Unexpected after setAccessible(true), so it is rethrown unchecked.
            throw new IllegalStateException(method + " is not accessible", e);
        }
    }
}
