package app.breadcrumbs;

import androidx.annotation.NonNull;


public interface BreadcrumbListener {
    /**
     * The message parameter is annotated as non-null.
     */
    void onMessage(@NonNull String message);
}
