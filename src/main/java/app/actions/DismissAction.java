/*
 * Wraps a generic action with an integer notification id; the id is fixed at construction, read
 * back through its getter, and printed by toString after the action type and payload.
 */
package app.actions;

import org.jetbrains.annotations.NotNull;

public final class DismissAction extends Action {

  private final int notificationId;

  public DismissAction(@NotNull Action action, int notificationId) {
    super(action);
    this.notificationId = notificationId;
  }

  public final int getNotificationId() {
    return notificationId;
  }

  @NotNull @Override public String toString() {
    return "DismissAction(" + "actionType=" + actionType + ", " + "payload=" + payload + ", "
        + "notificationId=" + notificationId + ')';
  }
}
