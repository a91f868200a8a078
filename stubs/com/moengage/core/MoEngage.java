// Stand-in for MoEngage's SDK entry point (com.moengage:moe-android-sdk), which is not served here.
package com.moengage.core;

import android.app.Application;

import java.util.Objects;

/**
 * The SDK settings made with a Builder: the application and the MoEngage app id.
 */
public class MoEngage {
    private final Builder builder;

    public MoEngage(Builder builder) {
        this.builder = Objects.requireNonNull(builder, "builder");
    }

    public static class Builder {
        private final Application application;
        private final String appId;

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
    }
}
