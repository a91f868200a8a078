package app.actions;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

/**
 * Class to represent a call action.
 */
public final class CallAction extends Action {

  /**
   * Phone number to call
   */
  @NotNull private final String number;

  /**
   * @param action Generic action
   * @param number Phone number to be called,
   */
  @VisibleForTesting(otherwise = 4) public CallAction(@NotNull Action action,
      @NotNull String number) {
    // Copies the action type and payload from the generic action, so toString can show them.
    super(action);
    this.number = number;
  }

  /**
   * Get the phone number to call
   *
   * @return Phone number to call
   */
  @NotNull public String getNumber() {
    return number;
  }

  @NotNull @Override public String toString() {
    return "CallAction(" + "actionType=" + actionType + ", " + "payload=" + payload + ", " + "number='"
        + number + "'" + ")";
  }
}
