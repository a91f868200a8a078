/*
 * Accepts a breadcrumb listener for registration; the handler may be null.
 */
package app.breadcrumbs;

import androidx.annotation.Nullable;


public interface BreadcrumbRegistrar {
    void register(@Nullable BreadcrumbListener handler);
}
