/*
 * Bundles a cryptography operation type, a key and a text into one object with final fields that
 * are checked non-null when it is built.
 */
package crypto;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * This class holds the parameters to perform cryptography operations.
 * <p>
 * This class is thread safe and immutable
 */
public final class CryptoParams {
    @NotNull
    public final CryptographyType cryptographyType;
    @NotNull
    public final String key;
    @NotNull
    public final String text;
    
    public CryptoParams(@NotNull CryptographyType cryptographyType, @NotNull String key, @NotNull String text) {
        // All three arguments are checked before any field is assigned, so a null argument throws
        // and no half-filled object is ever returned.
        Intrinsics.checkNotNullParameter(cryptographyType,"cryptographyType");
        Intrinsics.checkNotNullParameter(key,"key");
        Intrinsics.checkNotNullParameter(text,"text");
        this.cryptographyType = cryptographyType;
        this.key = key;
        this.text = text;
    }
    
    @NotNull
    public final CryptographyType getCryptographyType() {
        return cryptographyType;
    }
    
    @NotNull
    public final String getKey() {
        return key;
    }
    
    @NotNull
    public final String getText() {
        return text;
    }
}
