package query;

/**
 * Pairs a numeric property id with its property; both are fixed once constructed.
 */
public class PropertyRef<S, T> {
    public final sg.a_2<S, T> property;
    public final int propertyId;
    
    public PropertyRef(int propertyId, sg.a_2<S, T> property) {
        super();
        this.propertyId = propertyId;
        this.property = property;
    }
}
