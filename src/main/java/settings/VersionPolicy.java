package settings;

import kotlin.jvm.internal.Intrinsics;

public final class VersionPolicy {
    @hk.d_2
    public final String encryptionKey;
    
    /**
     * Holds one string, fixed at construction and returned unchanged by the getter.
     */
    public VersionPolicy(@hk.d_2
    java.lang.String encryptionKey) {
        super();
        Intrinsics.checkNotNullParameter(encryptionKey, "encryptionKey");
        this.encryptionKey = encryptionKey;
    }
    
    @hk.d_2
    public final String getEncryptionKey() {
        return encryptionKey;
    }
}
