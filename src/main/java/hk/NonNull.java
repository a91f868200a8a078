package hk;

/**
 * The minifier's name for org.jetbrains.annotations.NotNull (hk is that package, see d_2), kept
 * because many constant declarations carry it.
 */
public @interface NonNull {
}
