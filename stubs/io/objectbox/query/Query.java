// Stand-in for ObjectBox's Query (io.objectbox:objectbox-java), which can't be had here for Arm.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * A built query: each find reads the box's objects at that moment and keeps the matching ones.
 */
public class Query<T> {
    private final Box<T> box;
    private final Predicate<T> filter;

    Query(Box<T> box, Predicate<T> filter) {
        this.box = box;
        this.filter = filter;
    }

    /**
     * The matching objects in id order.
     */
    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (filter.test(entity)) {
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * A query with the same conditions, for use on another thread.
     */
    public Query<T> copy() {
        return new Query<>(box, filter);
    }
}
