/*
 * Immutable pair of a numeric property id and relation info; the constructor takes the id first.
 */
package query;

public class PropertyRef<S, T> {
    public final io.objectbox.relation.RelationInfo<S, T> property;
    public final int propertyId;
    
    public PropertyRef(int propertyId, io.objectbox.relation.RelationInfo<S, T> property) {
        super();
        this.propertyId = propertyId;
        this.property = property;
    }
}
