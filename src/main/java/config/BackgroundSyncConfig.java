/*
 * Holds one immutable background sync flag, and a shared static Companion builds the default
 * instance. getDefault delegates to that Companion, so the default has background sync enabled.
 */
package config;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import util.StringBuilderUtil;

/**
 * @param backgroundSyncEnabled is used to enable or disable background sync.
 */
public final class BackgroundSyncConfig {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public final boolean backgroundSyncEnabled;

    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        @NotNull
        public BackgroundSyncConfig createDefault() {
            // The default is true, so callers of getDefault get background sync on unless they
            // build the object with false themselves.
            return new BackgroundSyncConfig(true);
        }

        /**
         * The marker argument is ignored; the static Companion field is created through this
         * overload with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * @return {@link BackgroundSyncConfig}
     */
    @JvmStatic
    @NotNull
    public static final BackgroundSyncConfig getDefault() {
        return BackgroundSyncConfig.Companion.createDefault();
    }

    /**
     * @param backgroundSyncEnabled is used to enable or disable background sync.
     */
    public BackgroundSyncConfig(boolean backgroundSyncEnabled) {
        this.backgroundSyncEnabled = backgroundSyncEnabled;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("(isBackgroundSyncEnabled=");
        // Hands the builder, the flag and the closing parenthesis to StringBuilderUtil and returns
        // its result.
        return StringBuilderUtil.appendAndToString(sb2, this.backgroundSyncEnabled, ')');
    }

    public final boolean getBackgroundSyncEnabled() {
        return this.backgroundSyncEnabled;
    }
}
