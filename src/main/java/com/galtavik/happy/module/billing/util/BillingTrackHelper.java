/*
 * Listens for payment result broadcasts from BillingHelper and reports each successful, priced one
 * to analytics. The constructor registers paymentReceiver, so each instance starts listening as
 * soon as it is created. For a success bundle holding "extra_price_micros", logRechargeEvent turns
 * the bundle into string event parameters. It may log a purchase with the tracker and always sends
 * an "event_purchase" event.
 */
package com.galtavik.happy.module.billing.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.AnalyticsEvents;
import app.prefs.ConfigPreferences;
import account.SessionManager;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.HashMap;

public final class BillingTrackHelper {
    public final BroadcastReceiver paymentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are ignored before any bundle is read.
            if (intent == null || TextUtils.isEmpty(intent.getAction()))
                return;
            boolean recharged = BillingHelper.getInstance().isSuccessResult(intent);
            if (recharged) {
                intent.getAction();
                Bundle b = intent.getBundleExtra("extra_bundle");
                // Success results without a price are not reported. The chat-message success
                // bundle in BillingHelper, which carries only result, message and root, is one
                // example.
                if (b == null || !b.containsKey("extra_price_micros")) return;
                logRechargeEvent(b);
            }
        }
    };


    /**
     * Copies every key except "extra_data" as a string; String.valueOf turns a null value into the
     * text "null".
     */
    private HashMap<String, String> signEventParams(Bundle b) {
        HashMap<String, String> eventParams = new HashMap<>();
        for (String key : b.keySet()) {
            if (!TextUtils.equals(key, "extra_data")) {
                eventParams.put(key, String.valueOf(b.get(key)));
            }
        }
        return eventParams;
    }

    private void logRechargeEvent(Bundle b) {
        HashMap<String, String> eventParameters = signEventParams(b);
        // A missing discount reads as 0, and any value not above 0 leaves the price unchanged. For
        // example, 4990000 with 0.8 gives 3992000, while with 0 it stays 4990000.
        float discount = b.getFloat("extra_log_discount");
        double price = b.getDouble("extra_price_micros") * (discount > 0 ? discount : 1);
        String currency = b.getString("currency");

        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        boolean logOtherPurchase = mainInfo != null && mainInfo.logOtherPurchase;

        // The purchase is logged only if the session's main info enables it and the parameters are
        // not blacklisted. When logPurchaseType is 1, it is also logged just once, guarded by a
        // persisted flag that every logged purchase sets.
        if (logOtherPurchase
                && !AnalyticsEvents.isInPurchaseBlackList(eventParameters, mainInfo)
                && (mainInfo.logPurchaseType != 1
                || !ConfigPreferences.getInstance().readBoolean("has_record_facebook_billing"))) {
            ConfigPreferences.getInstance().putBoolean("has_record_facebook_billing", true);
            AnalyticsEvents.getTrackerInstance().logPurchase(price, currency, eventParameters);
        }
        // event_purchase gets the undiscounted price, while the tracker purchase above got the
        // discounted one.
        eventParameters.put("extra_price_micros", String.valueOf(b.getDouble("extra_price_micros")));
        eventParameters.put("currency", b.getString("currency"));
        AnalyticsEvents.sendEvent("event_purchase", eventParameters);
    }

    public BillingTrackHelper() {
        BillingHelper.getInstance().registerReceiver(paymentReceiver);
    }
}
