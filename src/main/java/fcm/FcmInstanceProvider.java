/*
 * Keeps one FcmController and one TokenCache per SDK instance id, in process-wide maps, and
 * creates each lazily on first request. Both getters first look up the map without locking. On a
 * miss they lock on the class and look again, so threads that missed together end up sharing one
 * object. Both getters use the same class monitor, so creating a controller and creating a cache
 * never run at the same time.
 */
package fcm;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

import je.SdkInstance;

import of.TokenCache;
import of.TokenStorage;

public final class FcmInstanceProvider {

    @NotNull
    public static final FcmInstanceProvider instance = new FcmInstanceProvider();

    @NotNull
    public static final Map<String, FcmController> controllers = new LinkedHashMap();

    @NotNull
    public static final Map<String, TokenCache> tokenCaches = new LinkedHashMap();

    @NotNull
    public final FcmController getController(@NotNull SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        Map<String, FcmController> map = controllers;
        // Fast path: an existing controller is returned without taking the lock.
        FcmController fcmController = map.get(sdkInstance.instanceMeta.instanceId);
        if (fcmController == null) {
            synchronized (FcmInstanceProvider.class) {
                Map<String, FcmController> syncedMap = controllers;
                // A second lookup under the lock catches a controller that another thread created
                // after the first lookup missed.
                FcmController lockedController = syncedMap.get(sdkInstance.instanceMeta.instanceId);
                if (lockedController == null) {
                    lockedController = new FcmController(sdkInstance);
                }
                // The put runs for both a found and a new controller. For a found one it stores
                // the same object again.
                syncedMap.put(sdkInstance.instanceMeta.instanceId, lockedController);
                fcmController = lockedController;
            }
        }
        return fcmController;
    }

    @NotNull
    public final TokenCache getTokenCache(@NotNull Context context, @NotNull SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        Map<String, TokenCache> map = tokenCaches;
        TokenCache tokenCache = map.get(sdkInstance.instanceMeta.instanceId);
        if (tokenCache == null) {
            synchronized (FcmInstanceProvider.class) {
                Map<String, TokenCache> syncedMap = tokenCaches;
                TokenCache lockedCache = syncedMap.get(sdkInstance.instanceMeta.instanceId);
                if (lockedCache == null) {
                    // The context is only used when the cache for this instance id is first
                    // created. Later calls with another context get the existing cache.
                    lockedCache = new TokenCache(new TokenStorage(context, sdkInstance));
                }
                syncedMap.put(sdkInstance.instanceMeta.instanceId, lockedCache);
                tokenCache = lockedCache;
            }
        }
        return tokenCache;
    }
}
