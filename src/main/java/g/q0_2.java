package g;

/**
 * The minifier's name for androidx.annotation.Nullable, kept because many declarations carry it.
 */
public @interface q0_2 {
}
