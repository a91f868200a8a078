package g;

/**
 * The minifier's name for androidx.annotation.NonNull, kept because many declarations carry it.
 */
public @interface o0_2 {
}
