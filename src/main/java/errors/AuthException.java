/*
 * Checked exception for authentication failures, built from a message, a cause or both.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthException extends Exception {
    /**
     * Only this constructor rejects a null message. That check runs after super because Java
     * requires super to come first.
     */
    public AuthException(@NotNull String detailMessage) {
        super(detailMessage);
        Intrinsics.checkNotNullParameter(detailMessage,"detailMessage");
    }

    public AuthException(@Nullable Throwable throwable) {
        super(throwable);
    }

    /**
     * Both the message and the cause may be null here.
     */
    public AuthException(@Nullable String detailMessage, @Nullable Throwable throwable) {
      super(detailMessage,throwable);
    }
}
