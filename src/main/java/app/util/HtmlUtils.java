/*
 * Turns HTML text into a styled Spanned, using the compact-mode parser on Android N and later and
 * the one-argument form below N.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;

public class HtmlUtils {
    public static Spanned fromHtml(String value) {
        // A null value is parsed as an empty string instead of failing.
        if (value == null) {
            value = "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT);
        }
        return Html.fromHtml(value);
    }

    /**
     * Parses the string resource resourceId with the same version split as fromHtml.
     */
    public static Spanned fromResource(@NonNull Context context, int resourceId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(context.getString(resourceId), Html.FROM_HTML_MODE_COMPACT);
        }
        return Html.fromHtml(context.getString(resourceId));
    }
}
