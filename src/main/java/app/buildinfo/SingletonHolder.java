/*
 * Holds one eagerly created instance in INSTANCE; the class has no state.
 */
package app.buildinfo;

import org.jetbrains.annotations.NotNull;

public final class SingletonHolder {
    @NotNull
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
