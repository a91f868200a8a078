package hk;

/**
 * The minifier's name for org.jetbrains.annotations.NotNull, kept because many declarations carry it.
 */
public @interface d_2 {
}
