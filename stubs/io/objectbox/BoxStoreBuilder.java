// Stand-in for ObjectBox's BoxStoreBuilder (io.objectbox:objectbox-java), which can't be had here
// for Arm.
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the entity types and the Android context, then builds an in-memory BoxStore.
 */
public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    Object context;

    /**
     * The model bytes are kept only for form: the in-memory store needs no schema.
     */
    @Internal
    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    @Internal
    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        this.context = context;
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
