/*
 * Immutable holder of one enabled flag, read through getEnabled.
 */
package settings;

public final class FlagPolicy {
    public final boolean enabled;
    
    public FlagPolicy(boolean enabled) {
        super();
        this.enabled = enabled;
    }
    
    public final boolean getEnabled() {
        return enabled;
    }
}
