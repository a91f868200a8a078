package crypto;

/**
 * This enum class holds the statuses of response
 * for cryptographic operations.
 * <p>
 * This enum class is thread safe.
 */
public enum CryptoStatus {
    
    /**
     * Crypto operation success.
     */
    SUCCESS,
    
    /**
     * Crypto operation failure.
     */
    FAILURE,
    
    /**
     * Provides the status that there was no module found
     * for cryptographic operations.
     */
    MODULE_NOT_FOUND
}
