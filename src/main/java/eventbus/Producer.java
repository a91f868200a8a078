package eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One producer method of one object: asking it for an event calls the method and returns what it
 * gives.
 */
public final class Producer {
    public final Object target;
    public final Method method;

    public Producer(Object target, Method method) {
        this.target = target;
        this.method = method;
        // Lets a non-public method be invoked. Done once here rather than on every call.
        method.setAccessible(true);
    }

    public Object produceEvent() throws InvocationTargetException {
        try {
            // Exceptions the method throws arrive wrapped in InvocationTargetException.
            return method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(method + " is not accessible", e);
        }
    }
}
