package crypto;

/**
 * This enum class holds what type of cryptography operation
 * that needs to be performed.
 * <p>
 * This enum class is thread safe.
 */
public enum CryptographyType {
    
    /**
     * Encrypt type operation
     */
    ENCRYPT,
    
    /**
     * Decrypt type operation
     */
    DECRYPT
}
