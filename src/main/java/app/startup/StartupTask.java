/*
 * Runnable that performs one of four startup jobs chosen by taskType: StartupActions
 * initialization, loading event-indexing rules from app settings, logging current in-app and
 * subscription purchases, or switching on the integrity flags. Each case reads process-wide state
 * through the Facebook SDK and writes static fields of other classes, so it relies on the SDK
 * having been initialized before run is called. Any taskType other than 0, 1 or 2 falls through to
 * the integrity job.
 */
package app.startup;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.galtavik.happy.IntegrityState;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import eventrules.IndexRule;
import eventrules.RuleIndexer;
import integrity.IntegrityRegistry;
import purchases.PurchaseLogger;
import purchases.PurchaseQueries;
import sdkinternal.AppSettings;
import sdkinternal.AppSettingsManager;
import sdkinternal.DeviceIdentifiers;
import sdkinternal.FeatureManager;

public final class StartupTask implements Runnable {
    public final int taskType;

    public StartupTask(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                // Touches the singleton so its class is loaded before the static initialize call.
                StartupActions.INSTANCE.getClass();
                StartupActions.initialize();
                return;
            }
            case 1: {
                DeviceIdentifiers settings = DeviceIdentifiers.Companion.fromContext(FacebookSdk.getApplicationContext());
                // A missing identifiers object counts as not limited, so indexing goes ahead; only
                // limitTracking true skips the whole block.
                boolean hasAnyEventEnabled = settings != null ? settings.limitTracking : false;
                if (!hasAnyEventEnabled) {
                    RuleIndexer.INSTANCE.getClass();
                    // A null settings result or a null rulesJson leaves the existing rules
                    // untouched.
                    AppSettings settings1 = AppSettingsManager.querySettings(FacebookSdk.b(),
                            false);
                    String marketingConfigs = settings1 != null ? settings1.rulesJson : null;
                    if (marketingConfigs != null) {
                        // Old rules are cleared before parsing, so malformed JSON, whose exception
                        // is swallowed, leaves the rule list empty or partly filled rather than
                        // stale.
                        IndexRule.rules.clear();
                        try {
                            IndexRule.Companion.updateRules(new JSONObject(marketingConfigs));
                        } catch (JSONException e) {
                        }
                    }
                    // Indexing is enabled whether or not rules were found or parsed.
                    RuleIndexer.enabled = true;
                }
                return;
            }
            case 2: {
                Context context = FacebookSdk.getApplicationContext();
                HashMap<String, Method> m = PurchaseQueries.methodCache;
                // In-app purchases are queried and logged first with the flag false, then
                // subscriptions with true, both through the shared billingClient.
                ArrayList s = PurchaseQueries.queryPurchases(context, PurchaseLogger.billingClient, "inapp");
                ArrayList l = PurchaseQueries.toPurchaseList(s);
                PurchaseLogger.logPurchases(PurchaseLogger.INSTANCE, context, l, false);
                s = PurchaseQueries.queryPurchases(context, PurchaseLogger.billingClient, "subs");
                l = PurchaseQueries.toPurchaseList(s);
                PurchaseLogger.logPurchases(PurchaseLogger.INSTANCE, context, l, true);
                return;
            }
            default: {
                ConcurrentHashMap cache = IntegrityRegistry.entries;
                // The integrity flag is switched on unconditionally, while the sample flag follows
                // the FBSDKFeatureIntegritySample feature check, which defaults to false.
                IntegrityState.enabled =  true;
                FeatureManager featureManager = FeatureManager.INSTANCE;
                IntegrityState.sampleEnabled = FeatureManager.isEnabled("FBSDKFeatureIntegritySample", FacebookSdk.b(), false);
                return;
            }
        }
    }
}
