package markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Retained at its target kinds; carries bh.d_2, like the other markers.
 */
@bh.d_2
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ParamMethodFieldMarkerA {
}
