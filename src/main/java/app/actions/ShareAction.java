package app.actions;

import org.jetbrains.annotations.NotNull;

/**
 * Class to represent a share action.
 */

public final class ShareAction extends Action {
  /**
   * Text which the user wants to share
   */
  @NotNull private final String content;

  /**
   * @param action Generic action provided
   * @param content Content which the user wants to share
   */
  public ShareAction(@NotNull Action action,
      @NotNull String content) {
    // Copies the action type and payload from the generic action; the content to share is kept
    // apart from the payload.
    super(action);
    this.content = content;
  }

  /**
   * Get the content by user to share
   *
   * @return content to be shared
   */
  @NotNull public String getContent() {
    return content;
  }

  @NotNull @Override public String toString() {
    return "ShareAction(" + "actionType=" + actionType + ", " + "payload=" + payload + ", "
        + "content='" + content + "'" + ")";
  }
}
