package markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * The meta-annotation the four markers here carry; nothing reads it.
 */
@Target(ElementType.ANNOTATION_TYPE)
public @interface AnnotationTypeMarker {
}
