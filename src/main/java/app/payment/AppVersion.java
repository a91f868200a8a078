/*
 * Parses a version string such as "2.5.1-beta" into integer major, minor and patch fields and
 * compares two versions. The constructor cuts off everything from the first dash, then splits the
 * rest on dots from left to right. A field that is absent or fails to parse stays 0. The public
 * fields and setters let callers change the parts afterward, and isOlderThan reads them directly.
 */
package app.payment;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class AppVersion {
    public int major;

    public int minor;

    public int patch;

    /**
     * Parts are filled in order. For example, "3.4" gives 3, 4, 0, "7" gives 7, 0, 0, and
     * "2.5.1-beta" gives 2, 5, 1.
     */
    public AppVersion(@NotNull String version) {
        String versionCore;
        Intrinsics.checkNotNullParameter(version, "version2");
        // An empty string parses nothing, so all three fields stay 0. A null argument fails at the
        // parameter check before this point.
        if (TextUtils.isEmpty(version)) {
            versionCore = version;
        } else {
            // Drop any pre-release suffix such as "-beta"
            try {
                int dashIndex = StringsKt.indexOf(version, '-', 0, false);
                if (dashIndex != -1) {
                    versionCore = version.substring(0, dashIndex);
                    Intrinsics.checkNotNullExpressionValue(versionCore, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                } else {
                    versionCore = version;
                }
            } catch (Exception ignored) {
                versionCore = version;
            }

            // A NumberFormatException partway through keeps the fields already set. For example,
            // "4.x.2" leaves major 4, minor 0, patch 0. The trace is printed and the constructor
            // still returns normally.
            try {
                int firstDot = StringsKt.indexOf(versionCore, '.', 0, false);
                if (firstDot != -1) {
                    String majorPart = versionCore.substring(0, firstDot);
                    Intrinsics.checkNotNullExpressionValue(majorPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    this.major = Integer.parseInt(majorPart);
                    int minorStart = firstDot + 1;
                    int secondDot = StringsKt.indexOf(versionCore, '.', minorStart, false);
                    if (secondDot != -1) {
                        String minorPart = versionCore.substring(minorStart, secondDot);
                        Intrinsics.checkNotNullExpressionValue(minorPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        this.minor = Integer.parseInt(minorPart);
                        String patchPart = versionCore.substring(secondDot + 1);
                        Intrinsics.checkNotNullExpressionValue(patchPart, "this as java.lang.String).substring(startIndex)");
                        this.patch = Integer.parseInt(patchPart);
                    } else {
                        String minorOnly = versionCore.substring(minorStart);
                        Intrinsics.checkNotNullExpressionValue(minorOnly, "this as java.lang.String).substring(startIndex)");
                        this.minor = Integer.parseInt(minorOnly);
                    }
                } else {
                    this.major = Integer.parseInt(versionCore);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final int getPatch() {
        return this.patch;
    }

    public final int getMajor() {
        return this.major;
    }

    public final int getMinor() {
        return this.minor;
    }

    /**
     * Compares major, then minor, then patch, and returns true only when this version is strictly
     * lower. Equal versions give false. For 1.4.9 against 1.5.0, the majors tie and minor 4 < 5,
     * so the result is true.
     */
    public final boolean isOlderThan(@NotNull AppVersion other) {
        Intrinsics.checkNotNullParameter(other, "a");
        int thisMajor = this.major;
        int otherMajor = other.major;
        if (thisMajor < otherMajor) {
            return true;
        }
        // Here the majors differ and this one is larger, so the lower parts are never consulted.
        if (thisMajor != otherMajor) {
            return false;
        }
        int thisMinor = this.minor;
        int otherMinor = other.minor;
        if (thisMinor < otherMinor) {
            return true;
        }
        if (thisMinor != otherMinor) {
            return false;
        }
        return this.patch < other.patch;
    }

    public final void setPatch(int patch) {
        this.patch = patch;
    }

    public final void setMajor(int major) {
        this.major = major;
    }

    public final void setMinor(int minor) {
        this.minor = minor;
    }
}
