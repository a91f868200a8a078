package markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Same targets and bh.d_2 annotation as the other markers here.
 */
@bh.d_2
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ParamMethodFieldMarkerB {
}
