/*
 * Holds one long limit; nothing checks its sign or unit.
 */
package settings;

public final class TimeoutPolicy {
    public final long limit;
    
    public TimeoutPolicy(long limit) {
        super();
        this.limit = limit;
    }
    
    public final long getLimit() {
        return limit;
    }
}
