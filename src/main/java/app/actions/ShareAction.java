package app.actions;

import hk.d_2;

/**
 * Class to represent a share action.
 */

public final class ShareAction extends Action {
  /**
   * Text which the user wants to share
   */
  @d_2 private final String content;

  /**
   * @param action Generic action provided
   * @param content Content which the user wants to share
   */
  public ShareAction(@d_2 Action action,
      @d_2 String content) {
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
  @d_2 public String getContent() {
    return content;
  }

  @d_2 @Override public String toString() {
    return "ShareAction(" + "actionType=" + actionType + ", " + "payload=" + payload + ", "
        + "content='" + content + "'" + ")";
  }
}
