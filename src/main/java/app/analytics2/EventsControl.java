/*
 * Holds the server's analytics filter as public fields that callers set; the constructor only
 * wraps the context in a Holder.
 */
package app.analytics2;

import android.content.Context;

import java.util.Set;

/**
 * Which analytics events the server lets through: enabled or not, and the accepted event names
 * (null: all). The dispatcher's events-control answer sets them and stores them in the
 * preferences "events_control".
 */
public final class EventsControl {
    public final Holder holder;
    /**
     * False until set, by Java's default.
     */
    public boolean enabled;
    public Set<String> acceptedEvents;

    public EventsControl(Context context) {
        this.holder = new Holder(context);
    }

    /** The context the settings are stored through. */
    public static final class Holder {
        public final Context context;

        public Holder(Context context) {
            this.context = context;
        }
    }
}
