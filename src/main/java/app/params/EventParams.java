package app.params;

import androidx.collection.ArrayMap;

/**
 * The parameters of an analytics event, name to value, as AnalyticsEvents.sendEvent sends them.
 */
public class EventParams<K, V> extends ArrayMap<K, V> {
}
