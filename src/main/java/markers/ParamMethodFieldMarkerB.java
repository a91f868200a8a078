package markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Same targets and AnnotationTypeMarker annotation as the other markers here.
 */
@AnnotationTypeMarker
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ParamMethodFieldMarkerB {
}
