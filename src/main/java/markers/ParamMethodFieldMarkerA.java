package markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Retained at its target kinds; carries AnnotationTypeMarker, like the other markers.
 */
@AnnotationTypeMarker
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ParamMethodFieldMarkerA {
}
