package app.actions;

import org.jetbrains.annotations.NotNull;

/**
 * Class to represent a custom action.
 */

public final class CustomAction extends Action {

  /**
   * Custom payload of the action
   */
  @NotNull private final String customPayload;

  /**
   * @param action Generic action
   * @param customPayload Payload which you get by {@link #getCustomPayload()}
   */
  public CustomAction(@NotNull Action action, @NotNull String customPayload) {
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
  @NotNull public String getCustomPayload() {
    return customPayload;
  }

  @NotNull @Override public String toString() {
    return "CustomAction(" + "actionType=" + actionType + ", " + "payload=" + payload + ", "
        + "customPayload='" + customPayload + "'" + ")";
  }
}
