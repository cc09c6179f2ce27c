/*
 * Saves each refreshed Firebase instance-ID token to the shared config, then subscribes the
 * instance to the topic named by DensityUtils.getFcmTopic on the main thread. onTokenRefresh
 * stores the token and posts message 0 to a lazily built main-looper Handler. The handler reads
 * the token again, strips and checks the topic name, and hands it with an "S!" prefix to the
 * instance-ID object held by FirebaseMessaging. Any exception raised while subscribing is caught
 * inside the handler.
 */
package com.galtavik.happy.module.fcm;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;
import app.prefs.ConfigPreferences;
import com.galtavik.happy.utility.DensityUtils;

public class MiInstanceIdService extends FirebaseInstanceIdService {

    /**
     * Built on first use by getHandler with the main looper, so subscription work runs on the main
     * thread.
     */
    private Handler handler;

    @Override
    public final void onTokenRefresh() {
        super.onTokenRefresh();
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        if (!TextUtils.isEmpty(fcmToken)) {
            // A null or empty token is not stored, so any earlier saved value stays.
            ConfigPreferences.getInstance().putString("fcm_push_token", fcmToken);
        }

        // Removing a pending message 0 before sending a new one turns refreshes that come close
        // together into one subscription attempt, as long as the earlier message has not run yet.
        getHandler().removeMessages(0);
        getHandler().sendEmptyMessage(0);
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == messageWhat) {
                        String topicName = DensityUtils.getFcmTopic();

                        try {
                            // The token is read again because the message runs later than
                            // onTokenRefresh; an empty token selects failureText and skips the
                            // subscription.
                            String text = TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken()) ?
                                    failureText : successText;

                            // Subscribe to the topic only once a real token exists.
                            if (TextUtils.equals(text, successText)) {
                                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                                // A leading "/topics/" is stripped with a warning, e.g.
                                // "/topics/news" becomes "news".
                                if (topicName != null && topicName.startsWith("/topics/")) {
                                    Log.w("FirebaseMessaging",
                                            "Format /topics/topic-name is deprecated. Only 'topic-name' should be used in subscribeToTopic.");
                                    topicName = topicName.substring("/topics/".length());
                                }

                                if (topicName == null || !FirebaseMessaging.a.matcher(topicName).matches()) {
                                    throw new IllegalArgumentException("Invalid topic name: " + topicName + " does not match the allowed format " + "[a-zA-Z0-9-_.~%]{1,900}");
                                }

                                FirebaseInstanceId instanceId = messaging.b;
                                String topic = String.valueOf(topicName);
                                // e.g. topic "news" is passed on as "S!news".
                                instanceId.a(topic.length() != 0 ? "S!".concat(topic) : new String("S!"));
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
            };
        }

        return handler;
    }

    private final int messageWhat = 0;
    private final String successText = "success";
    private final String failureText = "not a real token.";
}
