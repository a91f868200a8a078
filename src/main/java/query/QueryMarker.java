package query;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A marker interface.
 */
@ParametersAreNonnullByDefault
public interface QueryMarker {
}
