/*
 * Holds fixed default settings: each boolean flag here is false and each numeric setting is zero,
 * with interval, timeout and offset typed long while the retry count and limit are int.
 */
package app.preferences;

import org.jetbrains.annotations.NotNull;

public final class DefaultValues {

  public static final boolean defaultEnabled = false;

  public static final boolean defaultTracking = false;

  public static final boolean defaultLogging = false;

  @NotNull public static final String defaultName = "";

  public static final boolean defaultDebug = false;

  public static final int defaultRetryCount = 0;

  public static final long defaultInterval = 0;

  public static final long defaultTimeout = 0;

  public static final long defaultOffset = 0;

  public static final int defaultLimit = 0;

  public static final boolean defaultOptOut = false;
}
