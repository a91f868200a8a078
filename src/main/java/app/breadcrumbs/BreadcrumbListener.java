package app.breadcrumbs;

import g.o0_2;

public interface BreadcrumbListener {
    /**
     * The message parameter is annotated with the nullability marker imported from g.
     */
    void onMessage(@o0_2 String message);
}
