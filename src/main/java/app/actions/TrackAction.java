package app.actions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Class to represent a track action.
 */

public final class TrackAction extends Action {

  /**
   * Track type of the action
   */
  @NotNull private final String trackType;

  /**
   * Value associated with the tracking action
   */
  @Nullable private final String value;

  /**
   * Name of the action
   */
  @NotNull private final String name;

  /**
   * TrackAction Constructor
   *
   * @param action Generic action object containing the action type and payload
   * @param trackType Track type
   * @param value Value of the action
   * @param name Name of the action
   */
  public TrackAction(@NotNull Action action, @NotNull String trackType, @Nullable String value,
      @NotNull String name) {
    super(action);
    this.trackType = trackType;
    // value is the only nullable field here; toString prints it without quotes, so a missing value
    // shows as null.
    this.value = value;
    this.name = name;
  }

  /**
   * Name of the track action
   *
   * @return Name of the track action
   */
  @NotNull public String getName() {
    return name;
  }

  /**
   * Track type of the action
   *
   * @return Track Type
   */
  @NotNull public String getTrackType() {
    return trackType;
  }

  /**
   * Value in the track action
   *
   * @return track action value
   */
  @Nullable public String getValue() {
    return value;
  }

  @NotNull @Override public String toString() {
    // Quotes are put around trackType and name but not around value, so null can be told apart
    // from the text "null".
    return "TrackAction(" + "actionType=" + actionType + ", " + "payload=" + payload + ", "
        + "trackType='" + trackType + "', " + "value=" + value + ", " + "name='" + name + "'" + ")";
  }
}
