/*
 * Checked exception for validation failures, built from a message, a cause or both.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValidationException extends Exception {
    /**
     * Only this constructor rejects a null message. The check comes after super because Java
     * requires super to be the first statement.
     */
    public ValidationException(@NotNull String detailMessage) {
        super(detailMessage);
        Intrinsics.checkNotNullParameter(detailMessage,"detailMessage");
    }

    public ValidationException(@Nullable Throwable throwable) {
        super(throwable);
    }

    /**
     * Both arguments may be null. This is the only constructor that sets a message and a cause
     * together.
     */
    public ValidationException(@Nullable String detailMessage, @Nullable Throwable throwable) {
      super(detailMessage,throwable);
    }
}
