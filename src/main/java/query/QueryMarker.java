package query;

/**
 * A marker interface.
 */
@yg.j_2
public interface QueryMarker {
}
