// Stands in for the push SDK's InstanceMeta, which can't be had here: which SDK instance this is.
package je;

public final class InstanceMeta {
    public final String instanceId;
    public final boolean isDefaultInstance;

    public InstanceMeta(String instanceId, boolean isDefaultInstance) {
        this.instanceId = instanceId;
        this.isDefaultInstance = isDefaultInstance;
    }
}
