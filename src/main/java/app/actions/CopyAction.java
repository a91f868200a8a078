package app.actions;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

/**
 * Class to represent a copy action.
 */

public final class CopyAction extends Action {

  /**
   * Text  which has to be copied to clipboard
   */
  @NotNull private final String textToCopy;

  /**
   * @param action Generic action
   * @param textToCopy Text which you get by {@link #getTextToCopy()}
   */
  @VisibleForTesting(otherwise = 4) public CopyAction(@NotNull Action action,
      @NotNull String textToCopy) {
    // Copies the action type and payload from the generic action; the text to copy is kept apart
    // from the payload.
    super(action);
    this.textToCopy = textToCopy;
  }

  /**
   * Get the text which should be copied by the user
   *
   * @return Text to be copied to clipboard
   */
  @NotNull public String getTextToCopy() {
    return textToCopy;
  }

  @NotNull @Override public String toString() {
    return "CopyAction(" + "actionType=" + actionType + ", " + "payload=" + payload + ", "
        + "textToCopy='" + textToCopy + "'" + ")";
  }
}
