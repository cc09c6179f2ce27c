/*
 * Keeps the latest Adjust attribution of the install: onAttributionChanged copies five of its
 * fields into a JSON object and stores the text in ConfigPreferences, replacing what was stored
 * before. getInstance holds one shared instance, created on first use. LifecycleCallbacks reports
 * the app's foreground and background to Adjust once it is registered with the Application.
 */
package app.analytics2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.ConfigPreferences;

/**
 * Where Adjust's attribution of this install goes: it is kept as JSON under
 * "adjust_attribution_params", which AttributionTracker sends to the server.
 */
public final class AttributionSource {
    private static AttributionSource instance;

    public static synchronized AttributionSource getInstance() {
        if (instance == null) {
            instance = new AttributionSource();
        }
        return instance;
    }

    public void onAttributionChanged(AdjustAttribution attribution) {
        // A null attribution leaves the stored value as it was.
        if (attribution == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value drops that key, so a missing field is absent from
            // the text rather than stored as null.
            json.put("network", attribution.network);
            json.put("campaign", attribution.campaign);
            json.put("adgroup", attribution.adgroup);
            json.put("creative", attribution.creative);
            json.put("adid", attribution.adid);
        } catch (JSONException e) {
            return;
        }
        ConfigPreferences.getInstance().putString("adjust_attribution_params", json.toString());
    }

    /**
     * Tells Adjust when the app comes to the foreground and leaves it.
     */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            // Every resume and pause is reported, so moving between two of the app's activities
            // sends a pause and then a resume.
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
