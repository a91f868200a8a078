/*
 * Holds the property key that carries the token's source in the token event.
 */
package fcm;

import org.jetbrains.annotations.NotNull;

public final class RegisteredByKeys {

    @NotNull
    public static final String REGISTERED_BY_KEY = "registered_by";
}
