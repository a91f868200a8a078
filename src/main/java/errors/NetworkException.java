/*
 * Checked exception for network failures, built from a message, a cause or both.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkException extends Exception {
    /**
     * Only this constructor rejects a null message. The check comes after super because Java
     * requires super to be the first statement.
     */
    public NetworkException(@NotNull String detailMessage) {
        super(detailMessage);
        Intrinsics.checkNotNullParameter(detailMessage,"detailMessage");
    }

    public NetworkException(@Nullable Throwable throwable) {
        super(throwable);
    }

    public NetworkException(@Nullable String detailMessage, @Nullable Throwable throwable) {
      super(detailMessage,throwable);
    }
}
