// Stands in for the push SDK's push-service bookkeeping, which can't be had here: it keeps, per
// instance, which push service the current token came from.
package app.constants;

import android.content.Context;

import je.PushService;
import je.SdkInstance;

public final class PushServiceStore {
    public static final PushServiceStore INSTANCE = new PushServiceStore();

    private PushServiceStore() {
    }

    public void updatePushService(Context context, SdkInstance sdkInstance, PushService pushService) {
        context.getApplicationContext()
                .getSharedPreferences("fcm_tokens_" + sdkInstance.instanceMeta.instanceId, Context.MODE_PRIVATE)
                .edit().putString("push_service", pushService.name()).apply();
    }
}
