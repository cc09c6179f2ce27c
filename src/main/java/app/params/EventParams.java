package app.params;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * The parameters of an analytics event, name to value, as AnalyticsEvents.sendEvent sends them.
 */
public class EventParams<K, V> extends ArrayMap<K, V> {
    /**
     * One params object into another: the map is both a Map and a SimpleArrayMap, so this form
     * picks the copy.
     */
    public void putAll(EventParams<? extends K, ? extends V> params) {
        super.putAll((SimpleArrayMap<? extends K, ? extends V>) params);
    }
}
