/*
 * Holds one encryption key string. The Kotlin intrinsic check throws on a null key before the
 * field is set, so getEncryptionKey never returns null.
 */
package settings;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class EncryptionPolicy {
    @NotNull
    public final String encryptionKey;
    
    public EncryptionPolicy(@NotNull
    java.lang.String encryptionKey) {
        super();
        Intrinsics.checkNotNullParameter(encryptionKey, "encryptionKey");
        this.encryptionKey = encryptionKey;
    }
    
    @NotNull
    public final String getEncryptionKey() {
        return encryptionKey;
    }
}
