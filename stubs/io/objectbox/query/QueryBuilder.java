// Stand-in for ObjectBox's QueryBuilder (io.objectbox:objectbox-java), which can't be had here
// for Arm.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.relation.RelationInfo;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Collects conditions; build() gives a Query matching the objects that meet all of them. A
 * condition reads the entity's field named like the property.
 */
public class QueryBuilder<T> {

    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    /**
     * Conditions not yet combined by internalAnd or internalOr, by handle; build() ANDs them.
     */
    private final Map<Long, Predicate<T>> conditions = new LinkedHashMap<>();
    private long lastCondition;
    private long nextHandle;

    @Internal
    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        Field field = findField(property);
        addCondition(entity -> {
            Object fieldValue = readField(field, entity);
            if (!(fieldValue instanceof String) || value == null) {
                return false;
            }
            return order == StringOrder.CASE_SENSITIVE
                    ? fieldValue.equals(value)
                    : ((String) fieldValue).equalsIgnoreCase(value);
        });
        return this;
    }

    /**
     * Matches the objects whose to-many relation holds exactly relationCount objects (none counts
     * as 0).
     */
    public QueryBuilder<T> relationCount(RelationInfo<T, ?> relationInfo, int relationCount) {
        addCondition(entity -> {
            List<?> related = relationInfo.toManyGetter.getToMany(entity);
            return (related == null ? 0 : related.size()) == relationCount;
        });
        return this;
    }

    /**
     * Handle of the condition added or combined last, 0 if none.
     */
    @Internal
    public long internalGetLastCondition() {
        return lastCondition;
    }

    /**
     * Replaces the two conditions by one that needs both.
     */
    @Internal
    public void internalAnd(long leftCondition, long rightCondition) {
        Predicate<T> left = takeCondition(leftCondition);
        Predicate<T> right = takeCondition(rightCondition);
        addCondition(left.and(right));
    }

    /**
     * Replaces the two conditions by one that needs either.
     */
    @Internal
    public void internalOr(long leftCondition, long rightCondition) {
        Predicate<T> left = takeCondition(leftCondition);
        Predicate<T> right = takeCondition(rightCondition);
        addCondition(left.or(right));
    }

    public Query<T> build() {
        Predicate<T> filter = entity -> true;
        for (Predicate<T> condition : conditions.values()) {
            filter = filter.and(condition);
        }
        return new Query<>(box, filter);
    }

    private void addCondition(Predicate<T> condition) {
        lastCondition = ++nextHandle;
        conditions.put(lastCondition, condition);
    }

    private Predicate<T> takeCondition(long handle) {
        Predicate<T> condition = conditions.remove(handle);
        if (condition == null) {
            throw new IllegalStateException("No open condition " + handle);
        }
        return condition;
    }

    private static Field findField(Property<?> property) {
        for (Class<?> c = property.entity.getEntityClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(property.name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("No field for " + property.name);
    }

    private static Object readField(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
