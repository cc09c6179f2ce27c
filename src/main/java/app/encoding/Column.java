/*
 * Wraps one encoding name in a final field so it can be passed around as a value.
 */
package app.encoding;

/** The name of the encoding an event's stored bytes are in. */
public final class Column {
    public final String name;

    public Column(String name) {
        this.name = name;
    }
}
