/*
 * Pairs a required CryptoStatus with an optional message that may be null.
 */
package crypto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CryptoResult {
    @NotNull
    public final CryptoStatus state;
    @Nullable
    public final String msg;

    public CryptoResult(@NotNull CryptoStatus cryptoStatus, @Nullable String str) {
        Intrinsics.checkNotNullParameter(cryptoStatus, "state");
        this.state = cryptoStatus;
        this.msg = str;
    }

    public CryptoResult(CryptoStatus cryptoStatus, String str, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask means use the default message: mask 2 discards str and stores null, while
        // mask 0 keeps str.
        this(cryptoStatus, (mask & 2) != 0 ? null : str);
    }

    @NotNull
    public final CryptoStatus getState() {
        return this.state;
    }

    @Nullable
    public final String getMsg() {
        return this.msg;
    }
}
