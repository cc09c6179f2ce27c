/*
 * Base class for analytics back ends. Subclasses must supply init and trackEvent, while trackValue
 * and setUserProperties do nothing unless overridden.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class AnalyticsTracker {
    public final Context appContext;

    public AnalyticsTracker(Context context) {
        this.appContext = context;
    }

    /**
     * Returns null for a null map. Otherwise each key is cast to String and each value is stored
     * through String.valueOf, so a null value becomes the text "null".
     */
    public static Bundle toBundle(Map map) {
        if (map == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            bundle.putString((String) entry.getKey(), String.valueOf(entry.getValue()));
        }
        return bundle;
    }

    public void trackValue(double value, String str, Map<String, String> map) {
    }

    public void setUserProperties(HashMap hashMap) {
    }

    public abstract void init();

    public abstract void trackEvent(String str, Map<String, String> map);
}
