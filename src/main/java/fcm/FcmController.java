/*
 * Takes push tokens for one SDK instance, saves a changed one in the per-instance token cache and
 * reports it. registerToken checks the cache's canRegister before handing over to processToken.
 * processToken compares the new token with the saved one under this controller's lock. On a change
 * it saves the token, sets FCM as the push service and tracks a token event. Errors inside the
 * locked part are logged, not thrown.
 */
package fcm;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import logging.Logger;

import je.PushService;
import je.SdkInstance;

import jd.AnalyticsProperties;

import kd.AnalyticsHelper;

import app.constants.PushServiceStore;

import of.TokenCache;

import kotlin.text.StringsKt;

public final class FcmController {

    @NotNull
    public final SdkInstance sdkInstance;
    @NotNull
    public final String tag = Intrinsics.stringPlus(FcmLogPrefix.TAG_PREFIX, "FcmController");

    @NotNull
    public final Object lock = new Object();

    public FcmController(@NotNull SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        this.sdkInstance = sdkInstance;
    }

    public final void registerToken(@NotNull Context context, @NotNull String token, @NotNull String registeredBy) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(registeredBy, "registeredBy");
        TokenCache tokenCache = FcmInstanceProvider.instance.getTokenCache(context, sdkInstance);
        // When the cache refuses registration the token is dropped silently, with nothing logged.
        if (!tokenCache.canRegister()) {
            return;
        }
        processToken(context, token, registeredBy);
    }

    // Stores the token and reports it only when it differs from the saved one.
    public final void processToken(final Context context, final String newToken, final String registeredBy) {
        // Empty or whitespace-only tokens are ignored before any logging or locking.
        if (StringsKt.isBlank(newToken)) {
            return;
        }
        // The message is built inside a Function0, so the string is only assembled if the logger
        // invokes it.
        Logger.log$default(this.sdkInstance.logger, 0, null, new Function0<String>() {

            public final String invoke() {
                return FcmController.this.tag + " processToken() : Will try to process push token. Token:" + newToken + " registered by: " + registeredBy;
            }
        }, 3, null);
        try {
            synchronized (this.lock) {
                TokenCache tokenCache = FcmInstanceProvider.instance.getTokenCache(context, this.sdkInstance);
                final String token = tokenCache.getToken();
                // For example, saved "abc" and new "abc" give false, so nothing is saved or
                // reported. A null saved token never equals a non-blank new one, so the first
                // token is always stored.
                final boolean shouldUpdate = !Intrinsics.areEqual(newToken, token);
                if (shouldUpdate) {
                    // The token is saved before the service update and the event, so a failure in
                    // either later step still leaves the new token stored.
                    tokenCache.saveToken(newToken);
                    PushServiceStore.INSTANCE.updatePushService(context, this.sdkInstance, PushService.FCM);
                    sendTokenEvent(registeredBy, context);
                }
                Logger.log$default(this.sdkInstance.logger, 0, null, new Function0<String>() {

                    public final String invoke() {
                        return FcmController.this.tag + " processToken() oldId: = " + token + " token = " + newToken + "--updating[true/false]: " + shouldUpdate;
                    }
                }, 3, null);
            }

        } catch (Exception e) {
            // Any exception from the cache, the push service store or analytics lands here and is
            // logged with level 1. The caller gets no sign that processing failed.
            this.sdkInstance.logger.dispatchLog(1, e, new Function0<String>() {

                public final String invoke() {
                    return Intrinsics.stringPlus(FcmController.this.tag, " processToken() : ");
                }
            });
        }
    }

    /**
     * Sends "TOKEN_EVENT" with the registration source under the "registered_by" key, tagged with
     * this controller's instance id.
     */
    public final void sendTokenEvent(String registeredBy, Context context) {
        AnalyticsProperties analyticsProperties = new AnalyticsProperties();
        analyticsProperties.addProperty(RegisteredByKeys.REGISTERED_BY_KEY, registeredBy);
        analyticsProperties.build();
        AnalyticsHelper.INSTANCE.trackEvent(context, "TOKEN_EVENT", analyticsProperties, this.sdkInstance.instanceMeta.instanceId);
    }
}
