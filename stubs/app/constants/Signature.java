// Stands in for the push SDK's push-service bookkeeping, which can't be had here: it keeps, per
// instance, which push service the current token came from.
package app.constants;

import android.content.Context;

import je.PushService;
import je.SdkInstance;

public final class Signature {
    public static final Signature INSTANCE = new Signature();

    private Signature() {
    }

    public void updatePushService(Context context, SdkInstance sdkInstance, PushService pushService) {
        context.getApplicationContext()
                .getSharedPreferences("fcm_tokens_" + sdkInstance.instanceMeta.instanceId, Context.MODE_PRIVATE)
                .edit().putString("push_service", pushService.name()).apply();
    }
}
