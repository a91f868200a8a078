/*
 * Holds every option needed to build a MoEngage instance and applies them in one go. buildMoEngage
 * passes each setting to MoEngage.Builder in a single chain, adds debug mode and the payload
 * handler only when they are set, and returns a new MoEngage. The second constructor lets callers
 * leave out arguments: a bit mask marks which ones to replace with each config type's default
 * before it calls the full constructor.
 */
package moengage;

import android.app.Application;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import defaults.DataCenterProvider;

import com.moengage.core.MoEngage;

import config.BackgroundSyncConfig;
import config.CardConfig;
import config.DataSyncConfig;
import config.FcmConfig;
import config.GeofenceConfig;
import config.InAppConfig;
import config.LogConfig;
import config.MiConfig;
import config.NotificationConfig;
import config.TokenRegistrationConfig;
import config.TrackingConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import payload.PayloadHandler;

import datacenter.DataCenter;

public final class MoEngageConfig {
    @NotNull
    public final Application applicationContext;
    @NotNull
    public final String appId;
    @NotNull
    public final NotificationConfig notificationConfig;
    @NotNull
    public final FcmConfig fcmConfig;
    @NotNull
    public final MiConfig miConfig;
    @NotNull
    public final TokenRegistrationConfig pushKitConfig;
    @NotNull
    public final BackgroundSyncConfig rttConfig;
    /**
     * Passed as is to setSessionTimeOut; the mask constructor uses 20 when this argument is left
     * out.
     */
    public final long sessionTimeout;
    @NotNull
    public final InAppConfig inAppConfig;
    @NotNull
    public final LogConfig logConfig;
    @NotNull
    public final CardConfig cardConfig;
    @NotNull
    public final GeofenceConfig geofenceConfig;
    @NotNull
    public final DataSyncConfig dataSyncConfig;
    @NotNull
    public final TrackingConfig optOutConfig;
    @NotNull
    public final DataCenter dataCenter;
    /**
     * When true, buildMoEngage also calls enableDebugMode on the builder.
     */
    public final boolean debugEnabled;
    /**
     * The one optional setting; the builder receives it only when it is not null.
     */
    @Nullable
    public final PayloadHandler payloadHandler;

    /**
     * Every reference parameter except payloadHandler must be non-null, and the checks throw at
     * the first null one in the order listed.
     */
    public MoEngageConfig(@NotNull Application application, @NotNull String appId, @NotNull NotificationConfig notificationConfig, @NotNull FcmConfig fcmConfig, @NotNull MiConfig miConfig, @NotNull TokenRegistrationConfig pushKitConfig, @NotNull BackgroundSyncConfig rttConfig, long sessionTimeout, @NotNull InAppConfig inAppConfig, @NotNull LogConfig logConfig, @NotNull CardConfig cardConfig, @NotNull GeofenceConfig geofenceConfig, @NotNull DataSyncConfig dataSyncConfig, @NotNull TrackingConfig optOutConfig, @NotNull DataCenter dataCenter, boolean debugEnabled, @Nullable PayloadHandler payloadHandler) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(notificationConfig, "notificationConfig");
        Intrinsics.checkNotNullParameter(fcmConfig, "fcmConfig");
        Intrinsics.checkNotNullParameter(miConfig, "miConfig");
        Intrinsics.checkNotNullParameter(pushKitConfig, "pushKitConfig");
        Intrinsics.checkNotNullParameter(rttConfig, "rttConfig");
        Intrinsics.checkNotNullParameter(inAppConfig, "inAppConfig");
        Intrinsics.checkNotNullParameter(logConfig, "logConfig");
        Intrinsics.checkNotNullParameter(cardConfig, "cardConfig");
        Intrinsics.checkNotNullParameter(geofenceConfig, "geofenceConfig");
        Intrinsics.checkNotNullParameter(dataSyncConfig, "dataSyncConfig");
        Intrinsics.checkNotNullParameter(optOutConfig, "optOutConfig");
        Intrinsics.checkNotNullParameter(dataCenter, "dataCenter");
        this.applicationContext = application;
        this.appId = appId;
        this.notificationConfig = notificationConfig;
        this.fcmConfig = fcmConfig;
        this.miConfig = miConfig;
        this.pushKitConfig = pushKitConfig;
        this.rttConfig = rttConfig;
        this.sessionTimeout = sessionTimeout;
        this.inAppConfig = inAppConfig;
        this.logConfig = logConfig;
        this.cardConfig = cardConfig;
        this.geofenceConfig = geofenceConfig;
        this.dataSyncConfig = dataSyncConfig;
        this.optOutConfig = optOutConfig;
        this.dataCenter = dataCenter;
        this.debugEnabled = debugEnabled;
        this.payloadHandler = payloadHandler;
    }

    @NotNull
    public final MoEngage buildMoEngage() {
        // Each configure and set call returns the same builder, so the whole config is applied in
        // this one chain before the optional steps below.
        MoEngage.Builder builder = new MoEngage.Builder(this.applicationContext, this.appId).configureNotificationMetaData(this.notificationConfig).configureFcm(this.fcmConfig).configureMiPush(this.miConfig).configurePushKit(this.pushKitConfig).configureRtt(this.rttConfig).setSessionTimeOut(this.sessionTimeout).configureInApps(this.inAppConfig).configureLogs(this.logConfig).configureCards(this.cardConfig).configureGeofence(this.geofenceConfig).configureDataSync(this.dataSyncConfig).configureTrackingOptOut(this.optOutConfig).setDataCenter(this.dataCenter);
        if (this.debugEnabled) {
            builder.enableDebugMode();
        }
        // Read into a local so the null check and the use see the same value.
        PayloadHandler handler = this.payloadHandler;
        if (handler != null) {
            builder.setPayloadHandler(handler);
        }
        return new MoEngage(builder);
    }

    /**
     * Bit n of the mask stands for parameter n, counting application as 0. For example, mask 32896
     * (128 plus 32768) gives sessionTimeout 20 and debugEnabled false and keeps every other
     * argument as passed. Bits 0 and 1 are never tested, so application and appId are always taken
     * from the caller. defaultConstructorMarker is not read.
     */
    public MoEngageConfig(Application application, String appId, NotificationConfig notificationConfig, FcmConfig fcmConfig, MiConfig miConfig, TokenRegistrationConfig tokenRegistrationConfig, BackgroundSyncConfig backgroundSyncConfig, long sessionTimeout, InAppConfig inAppConfig, LogConfig logConfig, CardConfig cardConfig, GeofenceConfig geofenceConfig, DataSyncConfig dataSyncConfig, TrackingConfig trackingConfig, DataCenter dataCenter, boolean debugEnabled, PayloadHandler payloadHandler, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Default objects come from each type's Companion factory or DataCenterProvider, and are
        // created only for the bits that are set.
        this(application, appId, (mask & 4) != 0 ? NotificationConfig.Companion.defaultConfig() : notificationConfig, (mask & 8) != 0 ? FcmConfig.Companion.defaultConfig() : fcmConfig, (mask & 16) != 0 ? MiConfig.Companion.defaultConfig() : miConfig, (mask & 32) != 0 ? TokenRegistrationConfig.Companion.createDefault() : tokenRegistrationConfig, (mask & 64) != 0 ? BackgroundSyncConfig.Companion.createDefault() : backgroundSyncConfig, (mask & 128) != 0 ? 20L : sessionTimeout, (mask & 256) != 0 ? InAppConfig.Companion.defaultConfig() : inAppConfig, (mask & 512) != 0 ? LogConfig.Companion.defaultConfig() : logConfig, (mask & 1024) != 0 ? CardConfig.Companion.defaultConfig() : cardConfig, (mask & 2048) != 0 ? GeofenceConfig.Companion.defaultConfig() : geofenceConfig, (mask & 4096) != 0 ? DataSyncConfig.Companion.defaultConfig() : dataSyncConfig, (mask & 8192) != 0 ? TrackingConfig.Companion.createDefault() : trackingConfig, (mask & 16384) != 0 ? DataCenterProvider.defaultDataCenter() : dataCenter, (mask & 32768) != 0 ? false : debugEnabled, (mask & 65536) != 0 ? null : payloadHandler);
    }
}
