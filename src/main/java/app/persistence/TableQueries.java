package app.persistence;

import app.encoding.Column;

/**
 * The queries on the app's table of logged events: cursors are read by CursorMapper
 * callbacks, and the clock stamps the upload time.
 */
public final class TableQueries {
    public static final Column DEFAULT_ENCODING = new Column("proto");
    public final Clock clock;

    public TableQueries(Clock clock) {
        this.clock = clock;
    }

    public interface CursorMapper {
        Object apply(Object cursor);
    }

    public interface Clock {
        long getTime();
    }

    /** One row of an event's metadata: its key and value. */
    public static final class EventRow {
        public final String key;
        public final String value;

        public EventRow(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
