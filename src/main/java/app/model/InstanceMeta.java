package app.model;

/**
 * Which SDK instance a store belongs to: the default one, or a named other instance.
 */
public final class InstanceMeta {

    public final String name;

    /**
     * True for the default instance; name identifies any other.
     */
    public final boolean isDefault;

    public InstanceMeta(String name, boolean isDefault) {
        this.name = name;
        this.isDefault = isDefault;
    }
}
