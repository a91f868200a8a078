package app.actions;

import androidx.annotation.VisibleForTesting;

import hk.d_2;

/**
 * Class to represent a call action.
 */
public final class CallAction extends Action {

  /**
   * Phone number to call
   */
  @d_2 private final String number;

  /**
   * @param action Generic action
   * @param number Phone number to be called,
   */
  @VisibleForTesting(otherwise = 4) public CallAction(@d_2 Action action,
      @d_2 String number) {
    // Copies the action type and payload from the generic action, so toString can show them.
    super(action);
    this.number = number;
  }

  /**
   * Get the phone number to call
   *
   * @return Phone number to call
   */
  @d_2 public String getNumber() {
    return number;
  }

  @d_2 @Override public String toString() {
    return "CallAction(" + "actionType=" + actionType + ", " + "payload=" + payload + ", " + "number='"
        + number + "'" + ")";
  }
}
