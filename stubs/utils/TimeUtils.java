// Stands in for the push SDK's time helper, which can't be had here.
package utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeUtils {

    /**
     * The current time in ISO 8601 form, UTC, with milliseconds: 2024-05-01T07:30:00.000Z.
     */
    public static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private TimeUtils() {
    }
}
