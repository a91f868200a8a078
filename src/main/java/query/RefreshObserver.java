package query;

/**
 * Refreshes the owning publisher whenever a change notification arrives.
 */
public final class RefreshObserver implements io.objectbox.reactive.DataObserver {
    public final query.QueryPublisher owner;
    
    public RefreshObserver(query.QueryPublisher owner) {
        super();
        this.owner = owner;
    }
    
    @java.lang.Override
    public final void onData(java.lang.Object changedClass) {
        owner.refresh();
    }
}
