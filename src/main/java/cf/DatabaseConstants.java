/*
 * Declares the default database name and a name prefix as shared string constants.
 */
package cf;

import org.jetbrains.annotations.NotNull;

public final class DatabaseConstants {
    @NotNull
    public static final String DEFAULT_DATABASE_NAME = "MOEInteractions";

    @NotNull
    public static final String DATABASE_NAME_PREFIX = "MOEInteractions_";
}
