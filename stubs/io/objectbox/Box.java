// Stand-in for ObjectBox's Box (io.objectbox:objectbox-java), which can't be had here for Arm;
// it keeps the entity objects in memory, by id.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The objects of one entity type in one BoxStore. An object is kept as put, not copied.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final TreeMap<Long, T> objects = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return entityInfo.getEntityClass();
    }

    /**
     * Inserts the object when its id is 0 (the generated cursor writes the new id back into it),
     * otherwise replaces the object stored under its id. Returns the id.
     */
    public long put(T entity) {
        long id;
        synchronized (this) {
            Cursor<T> cursor = entityInfo.getCursorFactory().createCursor(new Transaction(store), 0, store);
            id = cursor.put(entity);
            objects.put(id, entity);
        }
        store.publishChange(getEntityClass());
        return id;
    }

    /**
     * Returns whether an object with that id was there.
     */
    public boolean remove(long id) {
        boolean removed;
        synchronized (this) {
            removed = objects.remove(id) != null;
        }
        if (removed) {
            store.publishChange(getEntityClass());
        }
        return removed;
    }

    public void removeAll() {
        boolean removed;
        synchronized (this) {
            removed = !objects.isEmpty();
            objects.clear();
        }
        if (removed) {
            store.publishChange(getEntityClass());
        }
    }

    /**
     * All objects in id order, in a new list.
     */
    public synchronized List<T> getAll() {
        // This returns the stored instances themselves, so a change to one shows at once.
        // ObjectBox reads build new objects from the database instead.
        return new ArrayList<>(objects.values());
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /**
     * Settles the id of a put: a non-zero id is kept (and later new ids go above it), 0 gets the
     * next id.
     */
    synchronized long assignId(long id) {
        if (id == 0) {
            return ++lastId;
        }
        if (id < 0) {
            throw new IllegalArgumentException("ID may not be negative: " + id);
        }
        lastId = Math.max(lastId, id);
        return id;
    }
}
