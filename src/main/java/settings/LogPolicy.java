package settings;

/**
 * Both values are stored as given; nothing here rejects a zero or negative level.
 */
public final class LogPolicy {
    public final int level;
    public final boolean enabled;
    
    public LogPolicy(int level, boolean enabled) {
        super();
        this.level = level;
        this.enabled = enabled;
    }
    
    public final int getLevel() {
        return level;
    }
    
    public final boolean getEnabled() {
        return enabled;
    }
}
