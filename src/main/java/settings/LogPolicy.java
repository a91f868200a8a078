package settings;

/**
 * Both values are stored as given; nothing here rejects a zero or negative retryCount.
 */
public final class LogPolicy {
    public final int retryCount;
    public final boolean verbose;
    
    public LogPolicy(int retryCount, boolean verbose) {
        super();
        this.retryCount = retryCount;
        this.verbose = verbose;
    }
    
    public final int getRetryCount() {
        return retryCount;
    }
    
    public final boolean getVerbose() {
        return verbose;
    }
}
