/*
 * Sends events to the AppsFlyer SDK: getInstance builds the single instance lazily, init starts
 * the SDK with the app's dev key, and trackEvent and trackValue log through the shared
 * AppsFlyerLib, copying the string params into the object map the SDK takes.
 */
package app.analytics2;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.galtavik.happy.R;

import app.analytics.AnalyticsTracker;
import app.context.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The AppsFlyer backend of AnalyticsTracker2; MiApp creates it at start.
 */
public final class AppsFlyerTracker extends AnalyticsTracker {
    private static AppsFlyerTracker instance;

    private AppsFlyerTracker(Context context) {
        super(context);
    }

    /**
     * The first call fixes the context to whatever AppContextHolder.appContext holds at that
     * moment; later calls return that same tracker.
     */
    public static synchronized AppsFlyerTracker getInstance() {
        if (instance == null) {
            instance = new AppsFlyerTracker(AppContextHolder.appContext);
        }
        return instance;
    }

    @Override
    public void init() {
        AppsFlyerLib.getInstance().init(appContext.getString(R.string.appsflyer_dev_key), null, appContext);
    }

    @Override
    public void trackEvent(String name, Map<String, String> params) {
        AppsFlyerLib.getInstance().logEvent(appContext, name, params == null ? null : new HashMap<String, Object>(params));
    }

    /**
     * A purchase: its revenue and currency go with the event.
     */
    @Override
    public void trackValue(double value, String currency, Map<String, String> params) {
        // The caller's map is copied, never changed, and revenue and currency overwrite any keys
        // of the same name. Example: params {sku=p1}, 4.99 and "USD" log af_purchase with {sku=p1,
        // af_revenue=4.99, af_currency=USD}; null params give just the two keys.
        HashMap<String, Object> values = params == null ? new HashMap<>() : new HashMap<String, Object>(params);
        values.put("af_revenue", value);
        values.put("af_currency", currency);
        AppsFlyerLib.getInstance().logEvent(appContext, "af_purchase", values);
    }
}
