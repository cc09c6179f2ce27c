/*
 * Carries payment outcomes across the app as local broadcasts with one fixed action, the result
 * bundle riding in the "extra_bundle" extra. sendResult posts a broadcast, registerReceiver
 * subscribes a receiver to that action, and isSuccessResult reads the "extra_result" field. One
 * method turns an incoming billing chat message into such a success broadcast when its pay type
 * matches, then refreshes account info and reports an analytics event. All working members are
 * static; getInstance only supplies a shared object to call them through.
 */
package com.galtavik.happy.module.billing.util;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.billing.model.PaymentInfo;

import account.SessionManager;
import app.analytics.AnalyticsEvents;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.chat.message.MessageItem;
import app.message.BillingMessage;
import app.params.EventParams;

final public class BillingHelper {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public volatile static BillingHelper instance;

    public static BillingHelper getInstance() {
        if (instance == null) {
            synchronized (BillingHelper.class) {
                if (instance == null) {
                    instance = new BillingHelper();
                }
            }
        }
        return instance;
    }

    public static void handleFortumoPayment(MessageItem messageItem) {
        // The message must be a BillingMessage; any other MessageItem fails this cast with a
        // ClassCastException.
        BillingMessage billingMessage = (BillingMessage) messageItem;
        // A message without a pay type is dropped entirely: no broadcast, no account refresh and
        // no event.
        if (TextUtils.isEmpty(billingMessage.payType)) return;
        // Only this pay type, matched ignoring case, produces the success broadcast tagged with
        // root "receive_pay_message". Other non-empty pay types still get the refresh and the
        // event below.
        if ("Fortumo".equalsIgnoreCase(billingMessage.payType)) {
            Bundle result = new Bundle();
            result.putString("extra_result", "success");
            result.putString("extra_msg", "success");
            result.putString("root", "receive_pay_message");
            getInstance().sendResult(result);
        }
        SessionManager.getInstance().fetchAccountInfo(null);
        // The event fields come from the message's JSON payment info, parsed into PaymentInfo.
        PaymentInfo paymentInfo = new PaymentInfo(billingMessage.payInfoJson);
        EventParams eventParams = com.google.android.gms.measurement.internal.a_2.c("pay_type", billingMessage.payType, "pay_info", billingMessage.payInfoJson);
        eventParams.put("fortumo_product_id", paymentInfo.sku);
        eventParams.put("payment_code", paymentInfo.payment_code);
        eventParams.put("service_id", paymentInfo.service_id);
        eventParams.put("user_id", paymentInfo.user_id);
        eventParams.put("billing_type", paymentInfo.billing_type);
        eventParams.put("price", paymentInfo.price);
        eventParams.put("coins", paymentInfo.gems);
        eventParams.put("country", paymentInfo.country);
        eventParams.put("operator", paymentInfo.operator);
        eventParams.put("msg_id", paymentInfo.message_id);
        String eventId = "event_report_receive_pay_confirm_message";
        AnalyticsEvents.sendEvent(eventId, eventParams);
    }

    public static boolean isSuccessResult(Intent intent) {
        Bundle data = intent.getBundleExtra("extra_bundle");
        // A missing bundle counts as failure, as does any "extra_result" other than "success".
        return data != null && TextUtils.equals(data.getString("extra_result"), "success");
    }

    public static void registerReceiver(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galtavik.happy.action_gpay_recharge_result");
        // LocalBroadcastManager keeps the broadcast inside this app process. The receiver hears
        // every result sent by sendResult.
        LocalBroadcastManager.getInstance(MiApp.instance).registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        // A null receiver is tolerated so callers need not check first. Errors while unregistering
        // are printed, not thrown.
        if (receiver == null) {
            return;
        }
        try {
            LocalBroadcastManager.getInstance(MiApp.instance).unregisterReceiver(receiver);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public static void sendResult(Bundle result) {
        Intent intent = new Intent("com.galtavik.happy.action_gpay_recharge_result");
        intent.putExtra("extra_bundle", result);
        // Only receivers registered through registerReceiver get this, since both use the same
        // action.
        LocalBroadcastManager.getInstance(MiApp.instance).sendBroadcast(intent);
    }
}
