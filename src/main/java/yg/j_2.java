package yg;

/**
 * The minifier's name for javax.annotation.ParametersAreNonnullByDefault (jsr305, which this build
 * does not have); it marks a package's parameters as non-null by default.
 */
public @interface j_2 {
}
