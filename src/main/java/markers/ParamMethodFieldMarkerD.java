package markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Applies to parameters, methods and fields; annotated with bh.d_2.
 */
@bh.d_2
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ParamMethodFieldMarkerD {
}
