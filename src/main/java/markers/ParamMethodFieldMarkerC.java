package markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Applies to parameters, methods and fields; annotated with AnnotationTypeMarker.
 */
@AnnotationTypeMarker
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ParamMethodFieldMarkerC {
}
