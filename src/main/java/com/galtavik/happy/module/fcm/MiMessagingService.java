/*
 * Handles Firebase Cloud Messaging callbacks. onMessageReceived first reads message metadata
 * inside a catch-all block. It then routes the data payload while holding the NotifyManager lock.
 * Payloads flagged for AIHelp go to EventTracker when the AIHelp screen is not showing. Other
 * payloads are picked by their "notify_action" value: call handling, or a user notification.
 * onNewToken stores a non-empty token in preferences and builds a topic name from the device's
 * hour offset, then passes it into a Firebase task continuation.
 */
package com.galtavik.happy.module.fcm;

import android.os.BaseBundle;
import android.text.TextUtils;

import com.facebook.n_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.module.notify.NotifyAction;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import net.aihelp.init.AIHelpSupport;

import com.galtavik.happy.module.track.EventTracker;

import org.json.JSONObject;

import app.prefs.ConfigPreferences;

public class MiMessagingService extends FirebaseMessagingService {

  @Override
  public final void onMessageReceived(RemoteMessage remoteMessage) {

      if (remoteMessage != null) {

          // Any Throwable here is printed and swallowed, so failures while reading metadata never
          // stop the dispatch below.
          try {
              BaseBundle bundle = remoteMessage.a;
              new StringBuilder("getCollapseKey\t").append(bundle.getString("collapse_key"));
              new StringBuilder("getFrom\t").append(bundle.getString("from"));
              String messageId = bundle.getString("google.message_id");
              // The id is looked up under "google.message_id" first, then under "message_id" when
              // the first key is absent.
              if (messageId == null) {
                  messageId = bundle.getString("message_id");
              }
              new StringBuilder("getMessageId\t").append(messageId);
              new StringBuilder("getMessageType\t").append(bundle.getString("message_type"));
              new StringBuilder("getTo\t").append(bundle.getString("google.to"));
              new StringBuilder("getData\t").append(new JSONObject(remoteMessage.getData()));
              if (remoteMessage.a() != null) {
                  new StringBuilder("getNotification:getBody\t").append(remoteMessage.a().d);
                  new StringBuilder("getNotification:getBodyLocalizationKey\t").append(remoteMessage.a().e);
                  new StringBuilder("getNotification:getClickAction\t").append(remoteMessage.a().j);
                  new StringBuilder("getNotification:getColor\t").append(remoteMessage.a().i);
                  new StringBuilder("getNotification:getIcon\t").append(remoteMessage.a().f);
                  new StringBuilder("getNotification:getSound\t").append(remoteMessage.a().g);
                  new StringBuilder("getNotification:getTag\t").append(remoteMessage.a().h);
                  new StringBuilder("getNotification:getTitle\t").append(remoteMessage.a().a);
                  new StringBuilder("getNotification:getTitleLocalizationKey\t").append(remoteMessage.a().b);
                  new StringBuilder("getNotification:getTitleLocalizationKey\t").append(remoteMessage.a().b);
                  new StringBuilder("getNotification:getTitleLocalizationArgs\t").append(remoteMessage.a().c);
              }
              new StringBuilder("getSentTime\t").append(remoteMessage.getSentTime());
              new StringBuilder("getTtl\t").append(remoteMessage.getTtl());
          } catch (Throwable e) {
              e.printStackTrace();
          }

        NotifyManager notifyManager = NotifyManager.getInstance();
        // Locking the singleton serializes this dispatch with any other code that synchronizes on
        // the same NotifyManager.
        synchronized (notifyManager) {
            Map<String, String> data = remoteMessage.getData();
            // A message with a null or empty data map dispatches nothing.
            if (data != null && !data.isEmpty()) {
                Map<String, String> params = data;
                boolean isAIHelpMessage = false;
                if (params != null) {
                    // Only the exact value "yes" marks an AIHelp push. The comparison is
                    // case-sensitive.
                    String elva = params.getOrDefault("elva", null);
                    if (elva != null && TextUtils.equals(elva, "yes")) {
                        isAIHelpMessage = true;
                    }
                }
                // An AIHelp push that arrives while AIHelp is showing falls to the else branch.
                // There it is acted on only if it also carries a notify_action.
                if (isAIHelpMessage && !AIHelpSupport.isAIHelpShowing()) {
                    EventTracker.handlePushData(params);
                } else {
                    String notifyAction = data.getOrDefault("notify_action", null);
                    // A missing or empty notify_action means nothing is shown.
                    if (!TextUtils.isEmpty(notifyAction)) {
                        // This comparison ignores case. Any other non-empty action becomes a user
                        // notification, shown with the flag false.
                        if (NotifyAction.ACTION_CALL.toString().equalsIgnoreCase(notifyAction)) {
                            notifyManager.handleFcmNotifyCall(data);
                        } else {
                            notifyManager.showUserNotification(data, false);
                        }
                    }
                }
            }
        }
    }
  }

  @Override
  public final void onNewToken(String token) {
    super.onNewToken(token);

      // Null or empty tokens are neither stored nor used for a topic.
      if(!TextUtils.isEmpty(token)) {
          ConfigPreferences.getInstance().putString("fcm_push_token", token);
          FirebaseMessaging firebaseMessaging;
          synchronized (FirebaseMessaging.class) {
              firebaseMessaging = FirebaseMessaging.getInstance();
          }
          // Topic is "GMT" + sign flag (1 for +, 0 for -, 2 otherwise) + the two hour digits of the offset.
          StringBuilder builder = new StringBuilder("GMT");
          Date time = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime();
          // Both SimpleDateFormat and Calendar.getInstance here use the default time zone, so the
          // "Z" text is the device's own offset, not that of GMT. For example, "+0530" gives flag
          // "1", and "-0800" gives flag "0".
          String offset = new SimpleDateFormat("Z").format(time);
          if (offset.contains("+")) {
              builder.append("1");
          } else if (offset.contains("-")) {
              builder.append("0");
          } else {
              builder.append("2");
          }
          // Once the sign is removed, the first two characters are the whole hours, and minutes
          // are dropped. So "+0530" ends as "GMT105" and "-0800" as "GMT008".
          builder.append(offset.replace("-", "").replace("+", "").substring(0, 2));
          // The two literals always differ, so the topic is always the built string and never
          // "GMTTEST".
          String topic = TextUtils.equals("B1", "B0") ? "GMTTEST" : builder.toString();
          firebaseMessaging.i.onSuccessTask(new n_2(topic));
      }
  }
}
