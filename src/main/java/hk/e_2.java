package hk;

/**
 * The minifier's name for org.jetbrains.annotations.Nullable, kept because many declarations carry it.
 */
public @interface e_2 {
}
