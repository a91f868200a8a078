/*
 * Helpers for Android logging. They turn throwables into stack-trace text, map levels 1 to 5 onto
 * Log.e/w/i/d/v, and split long debug and verbose messages into pieces of at most 4000 characters.
 * They also report whether any registered SDK instance has logging enabled in its init config.
 */
package logging;

import android.util.Log;

import app.constants.SdkRegistry;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import je.SdkInstance;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public final class LogUtils {
    public static final int MAX_CHUNK_LENGTH = 4000;

    // Gives an empty string for no throwable or for one caused by an unknown host.
    @NotNull
    public static final String stackTraceToString(@Nullable Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        // Walks the whole cause chain, so an UnknownHostException nested at any depth also
        // suppresses the trace.
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    /**
     * An OR over all instances: true if at least one has logging enabled, false when none are
     * registered.
     */
    public static final boolean isLoggingEnabled() {
        boolean enabled = false;
        for (SdkInstance sdkInstance : SdkRegistry.allInstances.values()) {
            enabled |= sdkInstance.initConfig.log.enabled;
        }
        return enabled;
    }

    public static final void logDebugChunked(String tag, String message) {
        // A 9000-character message is written in three calls of 4000, 4000 and 1000 characters,
        // one recursion per piece.
        if (message.length() > MAX_CHUNK_LENGTH) {
            String substring = message.substring(0, MAX_CHUNK_LENGTH);
            Log.d(tag, substring);
            String remainder = message.substring(MAX_CHUNK_LENGTH);
            logDebugChunked(tag, remainder);
            return;
        }
        Log.d(tag, message);
    }

    public static final void printLog(int level, @NotNull String tag, @NotNull String subTag, @NotNull String message, @Nullable Throwable throwable) {
        String fullMessage;
        // A blank sub-tag leaves the message unprefixed; otherwise the sub-tag and the message are
        // joined by one space.
        if (!StringsKt.isBlank(subTag)) {
            fullMessage = subTag + " " + message;
        } else {
            fullMessage = message;
        }
        // Blankness is tested on the message alone. Level 0, or any value outside 1 to 5, prints
        // nothing.
        if (!StringsKt.isBlank(message)) {
            if (level == 1) {
                // Only the error level hands the throwable to the Android log; the other levels
                // drop it.
                if (throwable != null) {
                    Log.e(tag, fullMessage, throwable);
                } else {
                    Log.e(tag, fullMessage);
                }
            } else if (level == 2) {
                Log.w(tag, fullMessage);
            } else if (level == 3) {
                Log.i(tag, fullMessage);
            } else if (level == 4) {
                logDebugChunked(tag, fullMessage);
            } else if (level == 5) {
                logVerboseChunked(tag, fullMessage);
            }
        }
    }

    public static final void logVerboseChunked(String tag, String message) {
        // Same splitting as logDebugChunked, at verbose priority.
        if (message.length() > MAX_CHUNK_LENGTH) {
            String substring = message.substring(0, MAX_CHUNK_LENGTH);
            Log.v(tag, substring);
            String remainder = message.substring(MAX_CHUNK_LENGTH);
            logVerboseChunked(tag, remainder);
            return;
        }
        Log.v(tag, message);
    }
}
