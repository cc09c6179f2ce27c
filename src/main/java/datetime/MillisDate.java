/*
 * Wraps a single millisecond count in field a; the no-argument form takes the current clock time,
 * and a Date gives its getTime value.
 */
package datetime;

import java.util.Date;

/**
 * A point in time as milliseconds since the epoch (field a), as a message's date holds it.
 */
public final class MillisDate {
    public final long a;

    public MillisDate() {
        this(System.currentTimeMillis());
    }

    public MillisDate(long millis) {
        this.a = millis;
    }

    public MillisDate(Date date) {
        this(date.getTime());
    }

}
