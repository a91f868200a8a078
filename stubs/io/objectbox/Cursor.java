// Stand-in for ObjectBox's Cursor (io.objectbox:objectbox-java), which can't be had here for Arm;
// the generated *Cursor classes extend it.
package io.objectbox;

/**
 * Writes entities of one type. Generated subclasses pass each property to collect313311, which
 * here only settles the id: the Box keeps the object itself.
 */
public abstract class Cursor<T> {
    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * Collects 3 strings, 1 byte array, 3 longs, 3 ints, 1 float and 1 double of one entity (a slot
     * with property id 0 is unused) and returns the entity's id: keyIfComplete when it is not 0,
     * otherwise the next id of that entity type.
     */
    protected long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idInt1, int valueInt1,
                                 int idInt2, int valueInt2, int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return tx.store.boxFor(entityInfo.getEntityClass()).assignId(keyIfComplete);
    }
}
