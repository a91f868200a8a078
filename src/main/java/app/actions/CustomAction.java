package app.actions;

import hk.d_2;

/**
 * Class to represent a custom action.
 */

public final class CustomAction extends Action {

  /**
   * Custom payload of the action
   */
  @d_2 private final String customPayload;

  /**
   * @param action Generic action
   * @param customPayload Payload which you get by {@link #getCustomPayload()}
   */
  public CustomAction(@d_2 Action action, @d_2 String customPayload) {
    // Copies the action type and payload from the generic action; the custom payload is stored as
    // a separate string.
    super(action);
    this.customPayload = customPayload;
  }

  /**
   * Get the custom payload
   *
   * @return Custom payload
   */
  @d_2 public String getCustomPayload() {
    return customPayload;
  }

  @d_2 @Override public String toString() {
    return "CustomAction(" + "actionType=" + actionType + ", " + "payload=" + payload + ", "
        + "customPayload='" + customPayload + "'" + ")";
  }
}
