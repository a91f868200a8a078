/*
 * Immutable bundle of six independent on/off switches. The constructor sets them once, and each
 * has one getter.
 */
package settings;

public final class ScanPolicy {
    public final boolean enableCache;
    public final boolean enableLogging;
    public final boolean enableSync;
    public final boolean enableRetry;
    public final boolean enableMetrics;
    public final boolean enableDebug;
    
    /**
     * Every argument is a boolean, so swapped arguments still compile. The order is cache,
     * logging, sync, retry, metrics, debug, which differs from the order of the getters below.
     */
    public ScanPolicy(boolean enableCache, boolean enableLogging, boolean enableSync, boolean enableRetry, boolean enableMetrics, boolean enableDebug) {
        super();
        this.enableCache = enableCache;
        this.enableLogging = enableLogging;
        this.enableSync = enableSync;
        this.enableRetry = enableRetry;
        this.enableMetrics = enableMetrics;
        this.enableDebug = enableDebug;
    }
    
    public final boolean getEnableDebug() {
        return enableDebug;
    }
    
    public final boolean getEnableLogging() {
        return enableLogging;
    }
    
    public final boolean getEnableCache() {
        return enableCache;
    }
    
    public final boolean getEnableMetrics() {
        return enableMetrics;
    }
    
    public final boolean getEnableSync() {
        return enableSync;
    }
    
    public final boolean getEnableRetry() {
        return enableRetry;
    }
}
