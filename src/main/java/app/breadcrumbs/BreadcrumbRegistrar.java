package app.breadcrumbs;

import g.q0_2;

public interface BreadcrumbRegistrar {
    /**
     * Implementations decide whether the given handler is actually kept.
     */
    void register(@q0_2 BreadcrumbListener handler);
}
