package app.adapter;

import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public interface SpinnerItem extends Parcelable {

    /**
     * Specifies the text to display in a spinner.
     *
     * @return text to display in spinner
     */
    @NotNull
    String getLabel();

    boolean isHide();
    @NotNull
    String getId();


    /**
     * Holds the default behaviour for SpinnerItem.
     */
    final class SpinnerItemDefaults {

        // Default for isHide(): items are shown.
        public static boolean isHiddenByDefault(@NotNull SpinnerItem spinnerItem) {
            return false;
        }
    }
}
