package bh;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * The minifier's name for the meta-annotation the four markers/ annotations carry; the library it
 * came from is not in the build, and nothing reads it.
 */
@Target(ElementType.ANNOTATION_TYPE)
public @interface d_2 {
}
