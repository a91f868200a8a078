package query;

/**
 * Has a single method, so it can be written as a lambda.
 */
public interface ResultConsumer<T> {
    
    /**
     * Accept a result.
     */
    public abstract void accept(T result);
}
