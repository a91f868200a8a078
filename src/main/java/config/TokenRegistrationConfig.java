/*
 * Holds one immutable token registration flag, and a shared static Companion builds the default
 * instance. getDefault delegates to that Companion, and the default has registration disabled.
 */
package config;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import util.StringBuilderUtil;

/**
 * @param tokenRegistrationEnabled is used to enable or disable token registration.
 */
public final class TokenRegistrationConfig {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public final boolean tokenRegistrationEnabled;

    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        @NotNull
        public TokenRegistrationConfig createDefault() {
            // The default is false, unlike BackgroundSyncConfig's default of true, so token
            // registration stays off unless a caller passes true to the constructor.
            return new TokenRegistrationConfig(false);
        }

        /**
         * The marker argument is ignored; the static Companion field is created through this
         * overload with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * @return {@link TokenRegistrationConfig}
     */
    @JvmStatic
    @NotNull
    public static final TokenRegistrationConfig getDefault() {
        return TokenRegistrationConfig.Companion.createDefault();
    }

    /**
     * @param tokenRegistrationEnabled is used to enable or disable token registration.
     */
    public TokenRegistrationConfig(boolean tokenRegistrationEnabled) {
        this.tokenRegistrationEnabled = tokenRegistrationEnabled;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("(isTokenRegistrationEnabled=");
        // Hands the builder, the flag and the closing parenthesis to StringBuilderUtil and returns
        // its result.
        return StringBuilderUtil.appendAndToString(sb2, this.tokenRegistrationEnabled, ')');
    }

    public final boolean getTokenRegistrationEnabled() {
        return this.tokenRegistrationEnabled;
    }
}
