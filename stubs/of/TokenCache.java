// Stands in for the push SDK's token cache, which can't be had here: the instance's saved push
// token, read from and written through to its storage.
package of;

public final class TokenCache {
    private final TokenStorage storage;

    public TokenCache(TokenStorage storage) {
        this.storage = storage;
    }

    public boolean canRegister() {
        return storage.isRegistrationAllowed();
    }

    /** The saved token, or null before the first one is saved. */
    public String getToken() {
        return storage.readToken();
    }

    public void saveToken(String token) {
        storage.writeToken(token);
    }
}
