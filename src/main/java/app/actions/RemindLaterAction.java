package app.actions;

import org.jetbrains.annotations.NotNull;

/**
 * Class to represent a remind later action.
 */
public final class RemindLaterAction extends Action {

  /**
   * Number of hours after which a notification should be generated again
   */
  private final int remindAfterHours;

  /**
   * Hour of the next day at which the notification should be generated again
   */
  private final int remindTomorrowAt;

  /**
   * @param action Generic action object to retrieve action type and payload
   * @param remindAfterHours Number of hours after which to remind
   * @param remindTomorrowAt Hour of the next day at which to remind
   */
  public RemindLaterAction(@NotNull Action action, int remindAfterHours, int remindTomorrowAt) {
    // Both remind values are stored without any range check; which of them is used is left to the
    // code that reads this action.
    super(action);
    this.remindAfterHours = remindAfterHours;
    // remindTomorrowAt is an hour of the next day, not a count of hours, unlike remindAfterHours.
    this.remindTomorrowAt = remindTomorrowAt;
  }

  /**
   * Hours after which remind action should generate notification
   *
   * @return Number of hour after click of remind later
   */
  public final int getRemindAfterHours() {
    return remindAfterHours;
  }

  /**
   * Hours from the next day after which remind action should generate notification
   *
   * @return Numbers hour from the next day
   */
  public final int getRemindTomorrowAt() {
    return remindTomorrowAt;
  }

  @NotNull @Override public String toString() {
    return "RemindLaterAction(" + "actionType=" + actionType + ", " + "payload=" + payload + ", "
        + "remindAfterHours=" + remindAfterHours + ", " + "remindTomorrowAt=" + remindTomorrowAt
        + ')';
  }
}
