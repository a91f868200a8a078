// Stands in for the push SDK's storage manager, which can't be had here: it hands out each SDK
// instance's preference helper.
package bf;

import android.content.Context;

import app.model.InstanceMeta;
import app.preferences.PreferenceStore;
import je.SdkInstance;
import me.PreferenceHelper;

public final class StorageManager {
    public static final StorageManager INSTANCE = new StorageManager();

    private StorageManager() {
    }

    /**
     * A helper on the instance's own preferences file (Android keeps one copy of each file, so
     * helpers for the same instance see the same values).
     */
    public PreferenceHelper getPreferenceHelper(Context context, SdkInstance sdkInstance) {
        return new PreferenceHelper(new PreferenceStore(context,
                new InstanceMeta(sdkInstance.instanceMeta.instanceId, sdkInstance.instanceMeta.isDefaultInstance)));
    }
}
