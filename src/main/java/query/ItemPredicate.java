/*
 * A single test deciding whether one entity matches.
 */
package query;

public interface ItemPredicate<T> {
    
    public abstract boolean test(T entity);
}
