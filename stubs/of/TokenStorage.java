// Stands in for the push SDK's token storage, which can't be had here: the instance's push token
// in the app's private preferences.
package of;

import android.content.Context;
import android.content.SharedPreferences;

import je.SdkInstance;

public final class TokenStorage {
    private static final String KEY_TOKEN = "fcm_push_token";
    private static final String KEY_REGISTRATION_ALLOWED = "fcm_token_registration_allowed";

    private final SharedPreferences preferences;

    public TokenStorage(Context context, SdkInstance sdkInstance) {
        this.preferences = context.getApplicationContext()
                .getSharedPreferences("fcm_tokens_" + sdkInstance.instanceMeta.instanceId, Context.MODE_PRIVATE);
    }

    public String readToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    public void writeToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    /** Registration is allowed unless it was turned off for the instance. */
    public boolean isRegistrationAllowed() {
        return preferences.getBoolean(KEY_REGISTRATION_ALLOWED, true);
    }
}
