package app.actions;

import androidx.annotation.VisibleForTesting;

import hk.d_2;

/**
 * Class to represent a copy action.
 */

public final class CopyAction extends Action {

  /**
   * Text  which has to be copied to clipboard
   */
  @d_2 private final String textToCopy;

  /**
   * @param action Generic action
   * @param textToCopy Text which you get by {@link #getTextToCopy()}
   */
  @VisibleForTesting(otherwise = 4) public CopyAction(@d_2 Action action,
      @d_2 String textToCopy) {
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
  @d_2 public String getTextToCopy() {
    return textToCopy;
  }

  @d_2 @Override public String toString() {
    return "CopyAction(" + "actionType=" + actionType + ", " + "payload=" + payload + ", "
        + "textToCopy='" + textToCopy + "'" + ")";
  }
}
