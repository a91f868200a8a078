package app.breadcrumbs;

import androidx.annotation.NonNull;


public interface BreadcrumbListener {
    /**
     * The message parameter is annotated with the nullability marker imported from g.
     */
    void onMessage(@NonNull String message);
}
