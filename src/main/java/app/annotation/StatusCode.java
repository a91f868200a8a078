/*
 * Source-only annotation type that also holds three int status constants: none 0, invalid -1,
 * unavailable -2.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StatusCode {

    int STATUS_INVALID = -1;
    int STATUS_NONE = 0;
    int STATUS_UNAVAILABLE = -2;

}
