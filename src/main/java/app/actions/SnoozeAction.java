package app.actions;

import org.jetbrains.annotations.NotNull;

/**
 * Class to represent a snooze action.
 */
public final class SnoozeAction extends Action {

  /**
   * Number of hours after the click to snooze
   */
  private final int hoursAfterClick;

  /**
   * @param action Generic action
   * @param hoursAfterClick Number of hours after the click
   */
  public SnoozeAction(@NotNull Action action, int hoursAfterClick) {
    super(action);
    // The hour count is stored as given, with no check for zero or negative values.
    this.hoursAfterClick = hoursAfterClick;
  }

  /**
   * Hours after the click to snooze.
   *
   * @return Number of hours after the click
   */
  public final int getHoursAfterClick() {
    return hoursAfterClick;
  }

  @NotNull @Override public String toString() {
    return "SnoozeAction(" + "actionType=" + actionType + ", " + "payload=" + payload + ", "
        + "hoursAfterClick=" + hoursAfterClick + ')';
  }
}
