/*
 * Holds a single bit constant, ONE, equal to 1, in a final class.
 */
package app.flags;

public final class CoreFlags {
    public static final int ONE = 0x1;
}
