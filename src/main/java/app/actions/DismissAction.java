package app.actions;

import hk.d_2;

public final class DismissAction extends Action {

  private final int notificationId;

  public DismissAction(@d_2 Action action, int notificationId) {
    // The notification id is a plain int with no check, so zero or negative values are stored as
    // given.
    super(action);
    this.notificationId = notificationId;
  }

  public final int getNotificationId() {
    return notificationId;
  }

  @d_2 @Override public String toString() {
    return "DismissAction(" + "actionType=" + actionType + ", " + "payload=" + payload + ", "
        + "notificationId=" + notificationId + ')';
  }
}
