// Stand-in for MoEngage's SDK entry point (com.moengage:moe-android-sdk), which is not served here.
package com.moengage.core;

import android.app.Application;

import java.util.Objects;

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
import datacenter.DataCenter;
import payload.PayloadHandler;

/**
 * The SDK settings made with a Builder: the application and the MoEngage app id.
 */
public class MoEngage {
    private final Builder builder;

    /**
     * Making this only keeps the builder and starts nothing here, unlike MoEngage, where the SDK
     * starts once the object is passed to MoEngage.initialise.
     */
    public MoEngage(Builder builder) {
        this.builder = Objects.requireNonNull(builder, "builder");
    }

    /** The settings this SDK instance was made with. */
    public Builder getBuilder() {
        return builder;
    }

    public static class Builder {
        private final Application application;
        private final String appId;
        public NotificationConfig notificationConfig;
        public FcmConfig fcmConfig;
        public MiConfig miConfig;
        public TokenRegistrationConfig pushKitConfig;
        public BackgroundSyncConfig rttConfig;
        public long sessionTimeoutSeconds;
        public InAppConfig inAppConfig;
        public LogConfig logConfig;
        public CardConfig cardConfig;
        public GeofenceConfig geofenceConfig;
        public DataSyncConfig dataSyncConfig;
        public TrackingConfig trackingOptOutConfig;
        public DataCenter dataCenter;
        public boolean debugMode;
        public PayloadHandler payloadHandler;

        /**
         * The app id may not be blank.
         */
        public Builder(Application application, String appId) {
            if (appId == null || appId.trim().isEmpty()) {
                throw new IllegalArgumentException("App id may not be blank");
            }
            this.application = Objects.requireNonNull(application, "application");
            this.appId = appId;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) {
            this.notificationConfig = config;
            return this;
        }

        public Builder configureFcm(FcmConfig config) {
            this.fcmConfig = config;
            return this;
        }

        public Builder configureMiPush(MiConfig config) {
            this.miConfig = config;
            return this;
        }

        public Builder configurePushKit(TokenRegistrationConfig config) {
            this.pushKitConfig = config;
            return this;
        }

        public Builder configureRtt(BackgroundSyncConfig config) {
            this.rttConfig = config;
            return this;
        }

        public Builder setSessionTimeOut(long seconds) {
            this.sessionTimeoutSeconds = seconds;
            return this;
        }

        public Builder configureInApps(InAppConfig config) {
            this.inAppConfig = config;
            return this;
        }

        public Builder configureLogs(LogConfig config) {
            this.logConfig = config;
            return this;
        }

        public Builder configureCards(CardConfig config) {
            this.cardConfig = config;
            return this;
        }

        public Builder configureGeofence(GeofenceConfig config) {
            this.geofenceConfig = config;
            return this;
        }

        public Builder configureDataSync(DataSyncConfig config) {
            this.dataSyncConfig = config;
            return this;
        }

        public Builder configureTrackingOptOut(TrackingConfig config) {
            this.trackingOptOutConfig = config;
            return this;
        }

        public Builder setDataCenter(DataCenter dataCenter) {
            this.dataCenter = dataCenter;
            return this;
        }

        public Builder enableDebugMode() {
            this.debugMode = true;
            return this;
        }

        public Builder setPayloadHandler(PayloadHandler handler) {
            this.payloadHandler = handler;
            return this;
        }
    }
}
