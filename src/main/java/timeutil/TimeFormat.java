package timeutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats a duration as a clock ("mm:ss", "H:mm:ss"), as the call screen shows its elapsed time.
 */
public final class TimeFormat {

    private TimeFormat() {
    }

    public static String format(long durationMillis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // A duration, not a time of day: counted from the epoch in UTC, so no zone shifts it.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(durationMillis));
    }
}
