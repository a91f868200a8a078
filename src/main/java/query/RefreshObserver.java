package query;

/**
 * Refreshes the owning publisher whenever a change notification arrives.
 */
public final class RefreshObserver implements rg.a_2 {
    public final query.QueryPublisher owner;
    
    public RefreshObserver(query.QueryPublisher owner) {
        super();
        this.owner = owner;
    }
    
    @java.lang.Override
    public final void b(java.lang.Object changedClass) {
        owner.refresh();
    }
}
