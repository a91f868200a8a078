/*
 * Parcelable item that a spinner dialog can list, with an id, a display label and a hidden flag.
 */
package app.dialog;

import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public interface SpinnerItem extends Parcelable {
    @NotNull
    String getItemId();

    @NotNull
    String getItemLabel();

    // Default implementation of isHide()
    public static final class SelectableItemDefaults {
        /**
         * Returns false whatever item is passed.
         */
        public static boolean isHide(@NotNull SpinnerItem item) {
            return false;
        }
    }

    boolean isHide();
}
