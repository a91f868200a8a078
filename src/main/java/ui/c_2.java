package ui;

/**
 * The minifier's name for the Parcelize marker that these Parcelable classes carry.
 */
public @interface c_2 {
}
