/*
 * Sends analytics events and opens AIHelp support. Most methods go through send, which starts from
 * AnalyticsEvents' common parameters and adds key-value pairs given as one flat list.
 * logWebPayShow and logPaymentResult build their own parameters because they merge a map or a
 * Bundle. The support methods set AIHelpSupport.userId before showing or describing the help
 * screen, and openSupport calls init itself, so it needs no earlier init call.
 */
package com.galtavik.happy.module.track;

import android.os.Bundle;
import android.text.TextUtils;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.notify.NotifyAction;
import com.galtavik.happy.module.notify.NotifyManager;

import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;
import net.aihelp.config.ApiConfig;
import net.aihelp.init.AIHelpSupport;

/**
 * The app's event log for screens, dialogs and payments (each event goes out through
 * AnalyticsEvents with the common parameters) and its customer-support entry (AIHelp's help
 * screen, opened for a user with the user's id).
 */
public final class EventTracker {
    /**
     * All methods are static and INSTANCE is the only field, so the instance carries no state.
     */
    static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public static void logEvent(String event) {
        AnalyticsEvents.trackSimpleEvent(event);
    }

    /**
     * keysAndValues alternates key and value; a trailing key without a value is dropped because
     * the loop needs i + 1 inside the array, e.g. ("a", "1", "b") adds only a=1.
     */
    static void send(String event, String... keysAndValues) {
        EventParams params = AnalyticsEvents.newCommonParams();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        AnalyticsEvents.sendEvent(event, params);
    }

    /** The guide video ended ("close" or "on_back") after the given seconds. */
    public static void logEventDuration(String reason, long seconds) {
        // The seconds go out as a decimal string, since send takes strings only.
        send("event_new_user_guide_video_finish", "reason", reason, "duration", String.valueOf(seconds));
    }

    public static void logDialogClick(String event, String targetId, String roomId) {
        send(event, "target_id", targetId, "room_id", roomId);
    }

    public static void logPaymentProductsShow(String paymentName) {
        send("event_payment_products_show", "payment_name", paymentName);
    }

    public static void logWebPayShow(String event, Map<String, String> extras, String url) {
        EventParams params = AnalyticsEvents.newCommonParams();
        if (extras != null) {
            // extras is merged first, so a url key inside it is replaced by the url argument.
            params.putAll(extras);
        }
        params.put("url", url);
        AnalyticsEvents.sendEvent(event, params);
    }

    public static void logPaymentResult(String event, String result, String reason, Bundle extras) {
        EventParams params = AnalyticsEvents.newCommonParams();
        // Later puts win: a result or reason key from extras is replaced by the arguments.
        params.putAll(AnalyticsEvents.bundleToParams(extras));
        params.put("result", result);
        params.put("reason", reason);
        AnalyticsEvents.sendEvent(event, params);
    }

    public static void trackPayTMResult(String result, String productId, String price, String source, String orderId,
                                        String respCode, String respMsg, String placement, String channel) {
        send("event_paytm_recharge_result", "result", result, "sku", productId, "price", price, "source", source,
                "order_id", orderId, "resp_code", respCode, "resp_msg", respMsg, "placement", placement, "channel", channel);
    }

    public static void trackEvent(String event, String source, String countryCode, int count) {
        send(event, "source", source, "country_code", countryCode, "count", String.valueOf(count));
    }

    public static void trackProductClick(Object product, String source, String countryCode) {
        // String.valueOf yields "null" for a null product instead of throwing.
        send("event_fortumo_product_click", "product", String.valueOf(product), "source", source, "country_code", countryCode);
    }

    public static void trackCountryPageShow(String source, int count) {
        send("event_fortumo_country_page_show", "source", source, "count", String.valueOf(count));
    }

    public static void trackCountrySelected(String source, String countryCode) {
        send("event_fortumo_country_selected", "source", source, "country_code", countryCode);
    }

    public static void trackVipPageShow(String source) {
        send("event_vip_page_show", "source", source);
    }

    public static void trackBindWarningShow() {
        logEvent("event_phone_bind_warning_show");
    }

    public static void trackBindWarningClick() {
        logEvent("event_phone_bind_warning_click");
    }

    public static void trackBindFailedShow(String source, String reason) {
        send("event_phone_bind_failed_show", "source", source, "reason", reason);
    }

    public static void trackBindSuccessShow(String source) {
        send("event_phone_bind_success_show", "source", source);
    }

    /** A user's step on a page (the page may be empty), e.g. "recharge_support" or "block". */
    public static void track(String jid, String page, String action) {
        send("event_user_action", "jid", jid, "page", page, "action", action);
    }

    /**
     * report sends exactly what track sends, the same event with the same three parameters.
     */
    public static void report(String jid, String page, String action) {
        track(jid, page, action);
    }

    /** Support: the help screen needs the application to open from. */
    public static void init() {
        AIHelpSupport.init(MiApp.instance);
    }

    /** The user the help screen serves, and the parameters of the event that opened it. */
    public static void updateUserInfo(Map<String, String> params, String userId, String message) {
        // The user id is set even when params is null, and uid is put after params, so it replaces
        // any uid inside them.
        AIHelpSupport.userId = userId;
        EventParams event = AnalyticsEvents.newCommonParams();
        if (params != null) {
            event.putAll(params);
        }
        event.put("uid", userId);
        AnalyticsEvents.sendEvent("event_support_user_info", event);
    }

    /** Opens the help screen for the user (a notification's "uid") from the given source. */
    public static void openSupport(String uid, String source) {
        init();
        // A null or empty uid keeps whatever userId AIHelp already has, while the event still
        // records the uid as given.
        if (!TextUtils.isEmpty(uid)) {
            AIHelpSupport.userId = uid;
        }
        send("event_support_open", "uid", uid, "source", source);
        // Every opening uses the same entrance id, E001, with the app name as the welcome message.
        AIHelpSupport.show(new ApiConfig.Builder().setEntranceId("E001")
                .setWelcomeMessage(MiApp.instance.getString(R.string.app_name)).build());
    }

    /**
     * A support push ("elva" = "yes") while the help screen is closed: it becomes a notification
     * whose tap (MiNotifyActionReceiver's ACTION_AIHELP) opens the help screen for its "uid".
     */
    public static void handlePushData(Map<String, String> data) {
        // The push data is copied, so adding notify_action never changes the caller's map.
        Map<String, String> notification = new HashMap<>(data);
        notification.put("notify_action", NotifyAction.ACTION_AIHELP.toString());
        NotifyManager.getInstance().showUserNotification(notification, false);
    }
}
