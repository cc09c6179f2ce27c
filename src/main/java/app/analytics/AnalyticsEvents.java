/*
 * Builds analytics events as string key-value maps and sends them, covering sign-in, calls, chat
 * gifts, payments and profile edits. Most tracking methods start from newCommonParams, which fills
 * a fresh EventParams with the shared keys from addCommonParams. They then add event-specific keys
 * and pass the map to sendEvent, which hands it to the single tracker returned by
 * getTrackerInstance. Payment methods merge the bundle fields taken by bundleToParams first, so
 * any key put afterwards replaces the bundle's value of the same name. Session, account and
 * preference state is read through SessionManager, AccountHelper and ConfigPreferences when each
 * event is built.
 */
package app.analytics;

import analytics.Analytics;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import co.weldania.xmpp.webrtc.xmpp.Call;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonArray;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.chat.model.UnlockMessageModel;
import com.galtavik.happy.utility.DeviceUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import account.AccountHelper;
import account.SessionManager;

import app.params.EventParams;
import app.prefs.ConfigPreferences;

import app.message.ChatMessage;

import app.billing.result.BillingResult;

import app.billing.VerifyApi;

import app.model.AnchorStatus;

public final class AnalyticsEvents {
   /**
    * Writes the shared keys into whatever string map the caller passes, replacing existing values
    * under those names. is_paid and prime_user are read from the session and account helpers on
    * every call, so a change in payment or membership status shows up in the very next event.
    */
   public static void addCommonParams(Map<String, String> map) {
      map.put("channel", "B1");
      map.put("version_name", "1.0.3870");
      map.put("version_code", String.valueOf(35));
      map.put("is_paid", String.valueOf(SessionManager.getInstance().isPaid()));
      map.put("prime_user", AccountHelper.getInstance().isPrimeMember() ? "yes" : "no");
   }

   /**
    * Every map-based event funnels through here. The tracker is created on first use by
    * getTrackerInstance, so the first event sent also triggers its construction.
    */
   public static void sendEvent(String eventName, Map<String, String> map) {
      getTrackerInstance().trackEvent(eventName, map);
   }

   /**
    * Adds the current user's jid to the common keys. my_coins and is_vip are added only when both
    * the account info and its user account are present, so a call made before account data loads
    * returns a map without those two keys.
    */
   public static EventParams buildAccountParams() {
      EventParams eventParams = newCommonParams();
      eventParams.put("target_jid", SessionManager.getCurrentJid());
      VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfo();
      if(accountInfo != null && accountInfo.userAccount != null) {
         VCProto.UserAccount userAccount = accountInfo.userAccount;
         eventParams.put("my_coins", String.valueOf(AccountHelper.gemsBalanceOf(userAccount)));
         eventParams.put("is_vip", userAccount.isVip?"yes":"no");
      }

      return eventParams;
   }

   public static void trackActivityEntrance(String local) {
      androidx.activity.result.c_2.k("source", local, "event_activity_entrance_click");
   }

   /**
    * A null status becomes "unknown" and anything else becomes its toString text, so anchor_status
    * values built here are never the bare text "null".
    */
   public static String anchorStatusText(AnchorStatus anchorStatus) {
      String text;
      if(anchorStatus == null) {
         text = "unknown";
      } else {
         text = String.valueOf(anchorStatus);
      }

      return text;
   }

   public static void trackActivitySuspendClick(String local) {
      androidx.activity.result.c_2.k("source", local, "event_activity_suspend_click");
   }

   public static void trackActivityPageProfileClick(String aimId) {
      EventParams eventParams = newCommonParams();
      // The aim value depends on whether the given id is an anchor jid: "anchor" if so, "user"
      // otherwise.
      eventParams.put("aim", SessionManager.isAnchorJid(aimId) ? "anchor" : "user");
      eventParams.put("aim_ID", aimId);
      sendEvent("event_activity_page_profile_click_result", eventParams);
   }

   public static void trackAccountDeletionCancel(String result, String reason) {
      Analytics.trackEvent("result", result, "reason", reason, "event_account_deletion_cancel_result");
   }

   public static void trackAccountDeletionReport(String result) {
      androidx.activity.result.c_2.k("result", result, "event_account_deletion_report_result");
   }

   public static void trackBeautyChange(int bv, String settingCate) {
      EventParams eventParams = newCommonParams();
      eventParams.put("setting_cate", settingCate);
      eventParams.put("setting_value", String.valueOf(bv));
      sendEvent("event_beauty_change", eventParams);
   }

   public static void trackBillingConsume(BillingResult result, String source, String targetJid, String activityName) {
      EventParams eventParams = newCommonParams();
      // Response code 0 is the only code reported as Success; every other code becomes Failure.
      eventParams.put("result", result.responseCode == 0 ? "Success" : "Failure");
      // The payload must be null or a String. A null payload is reported as an empty token, while
      // any other type would fail the cast below.
      Object purchaseToken = result.payload;
      String token;
      if(purchaseToken == null) {
         token = "";
      } else {
         token = (String) purchaseToken;
      }

      eventParams.put("token", token);
      eventParams.put("source", source);
      String activity;
      // Null and empty activity names and target jids are both turned into empty strings, so the
      // activityName and targetJid keys are always present.
      if(TextUtils.isEmpty(activityName)) {
         activity = "";
      } else {
         activity = activityName;
      }

      eventParams.put("activityName", activity);
      String target;
      if(TextUtils.isEmpty(targetJid)) {
         target = "";
      } else {
         target = targetJid;
      }

      eventParams.put("targetJid", target);
      sendEvent("event_billing_consume", eventParams);
   }

   public static void trackBillingVerify(Purchase purchase, VCProto.IABVerifyResponse verifyResponse, 
    		String source, String billingPrice, String currencyCode, 
    		String root, String storyId, String step) {
      EventParams eventParams = newCommonParams();
      // The US locale keeps the digits in the formatted status and owner-type texts the same
      // whatever the device language.
      Locale locale = Locale.US;
      // A null response is recorded as "null_response" with an empty owner_type. Otherwise desc
      // carries the numeric status, for example "status:3" for status 3.
      String descInfo = verifyResponse == null?"null_response":String.format(locale, "status:%d", new Object[]{Integer.valueOf(verifyResponse.status)});
      String ownerType;
      if(verifyResponse == null) {
         ownerType = "";
      } else {
         // Owner types 1, 2 and 3 get fixed labels, and any other value is kept inside the text,
         // so ownerType 7 is reported as "unknown_owner_type:7".
         switch(verifyResponse.ownerType) {
         case 1:
            ownerType = "current_user";
            break;
         case 2:
            ownerType = "not_current_user";
            break;
         case 3:
            ownerType = "no_master";
            break;
         default:
            ownerType = String.format(locale, "unknown_owner_type:%d", new Object[]{Integer.valueOf(verifyResponse.ownerType)});
         }
      }

      // The result label comes from VerifyApi.isVerifySuccess, which receives the response even
      // when it is null.
      eventParams.put("result", VerifyApi.isVerifySuccess(verifyResponse)?"Success":"Failure");
      eventParams.put("owner_type", ownerType);
      eventParams.put("desc", descInfo);
      // Only the first SKU of the purchase is reported, and an empty SKU list sends no sku key at
      // all. purchase itself is dereferenced unconditionally, so it must not be null.
      if(!purchase.getSkus().isEmpty()) {
         eventParams.put("sku", (String)purchase.getSkus().get(0));
      }

      eventParams.put("token", purchase.getPurchaseToken());
      eventParams.put("orderId", purchase.getOrderId());
      eventParams.put("purchase_time", String.valueOf(purchase.getPurchaseTime()));
      eventParams.put("source", source);
      // my_coins is read from AccountHelper when the event is built, not passed in by the caller.
      eventParams.put("my_coins", String.valueOf(AccountHelper.getInstance().getGemsBalance()));
      eventParams.put("price", billingPrice);
      eventParams.put("currency", currencyCode);
      eventParams.put("root", root);
      eventParams.put("story_id", storyId);
      eventParams.put("step", step);
      sendEvent("event_billing_verify", eventParams);
   }

   /**
    * user_jid is always the current session jid. The result uses the lowercase labels "success"
    * and "failed", unlike the capitalized labels used by most other events here.
    */
   public static void trackCallBackResult(String anchorJid, String reason, boolean success) {
      EventParams eventParams = newCommonParams();
      eventParams.put("user_jid", SessionManager.getCurrentJid());
      eventParams.put("anchor_jid", anchorJid);
      eventParams.put("result", success?"success":"failed");
      eventParams.put("reason", reason);
      sendEvent("event_call_back_result", eventParams);
   }

   public static void trackCallExit(String source, String sid, String status, boolean isVideoConnected, ConcurrentHashMap params, String root, AnchorStatus anchorStatus) {
      EventParams p = com.google.android.gms.measurement.internal.a_2.c("source", source, "status", status);
      p.put("is_video_connected", String.valueOf(isVideoConnected));
      if(params != null) {
         // Entries in the extra map replace is_video_connected if they share its name. root,
         // anchor_status and call_sid are put afterwards, so they always override the map.
         p.putAll(params);
      }

      p.put("root", root);
      p.put("anchor_status", anchorStatusText(anchorStatus));
      p.put("call_sid", sid);
      sendEvent("event_exit_call", p);
   }

   public static void trackCallIn(String callSid, String source, String callSource, String anchorCurrentState) {
      EventParams p = com.google.android.gms.measurement.internal.a_2.c("call_sid", callSid, "source", source);
      p.put("current_time", DeviceUtils.formatCurrentTime(System.currentTimeMillis()));
      p.put("call_source", callSource);
      p.put("anchor_current_state", anchorCurrentState);
      // connect_type is added only while MiApp.instance.isReady is true; otherwise the key is
      // absent rather than holding some other value.
      if(MiApp.instance.isReady) {
         p.put("connect_type", "match");
      }

	  sendEvent("event_call_in", p);
   }

   public static void trackChatroomMessage(String type, String isVip, String emojiName, String giftName, String giftId, String result, String reason, long myCoins, String fromJid, String toJid, int price, int internal, int anchorGrade, int starGrade) {
      // Forwards an empty star jid, so the source key is never added on this path. The price
      // argument lands in the grade parameter and internal becomes remain_invite_times.
      trackChatroomSendMessage(type, isVip, emojiName, giftName, giftId, result, reason, myCoins, fromJid, toJid, price, internal, "", anchorGrade, starGrade);
   }

   public static void trackChatroomRechargeShow(String type, String source) {
      EventParams eventParams = newCommonParams();
      eventParams.put("source", source);
      // A null type leaves gift_id out entirely.
      if(type != null) {
         eventParams.put("gift_id", type);
      }

      sendEvent("event_chatroom_show_recharge", eventParams);
   }

   public static void trackChatroomSendMessage(String type, String isVip, String emojiName, String giftName, 
   	String giftId, String result, String reason, long myCoins, 
   	String reqUserJid, String targetJid, int grade, int internal, 
   	String starJid, int anchorGrade, int starGrade) {
      EventParams eventParams = com.google.android.gms.measurement.internal.a_2.c("type", type, "is_vip", isVip);
      eventParams.put("emoji_name", emojiName);
      eventParams.put("gift_name", giftName);
      eventParams.put("gift_id", giftId);
      eventParams.put("result", result);
      eventParams.put("reason", reason);
      eventParams.put("my_coins", String.valueOf(myCoins));
      // String.valueOf turns a null jid into the text "null" for from_jid and to_jid, whereas the
      // other string arguments are put as given.
      eventParams.put("from_jid", String.valueOf(reqUserJid));
      eventParams.put("to_jid", String.valueOf(targetJid));
      // The int named grade is what gets reported as price, and starGrade goes under superstar.
      eventParams.put("price", String.valueOf(grade));
      eventParams.put("remain_invite_times", String.valueOf(internal));
      eventParams.put("anchor_grade", String.valueOf(anchorGrade));
      eventParams.put("superstar", String.valueOf(starGrade));
      // starJid is reported under source, and only when it is non-empty, so passing "" omits the
      // key.
      if(!TextUtils.isEmpty(starJid)) {
         eventParams.put("source", starJid);
      }

      sendEvent("event_chatroom_send_message", eventParams);
   }

   public static void trackCloudAnchorsResult(String result) {
      androidx.activity.result.c_2.k("result", result, "event_try_show_cloud_anchors_result");
   }

   public static void trackDirectLaunchPayment(String sku, String direct, Bundle bundle) {
      EventParams eventParams = newCommonParams();
      // Bundle fields go in first, so the sku and reason put next replace any bundle value of the
      // same name. A null bundle adds nothing.
      eventParams.putAll(bundleToParams(bundle));
      eventParams.put("sku", sku);
      eventParams.put("reason", direct);
      sendEvent("event_direct_launch_payment", eventParams);
   }

   public static void trackFalseStoryReceive(int step, String targetJid, String storyId, String reason) {
      EventParams eventParams = newCommonParams();
      eventParams.put("jid", SessionManager.getCurrentJid());
      eventParams.put("target_jid", targetJid);
      eventParams.put("story_id", storyId);
      eventParams.put("reason", reason);
      eventParams.put("step", String.valueOf(step));
      // Without a loaded profile, country is sent as the literal text "null" rather than being
      // left out.
      if(SessionManager.getInstance().userProfile != null) {
         eventParams.put("country", SessionManager.getInstance().userProfile.getCountryCode());
      } else {
         eventParams.put("country", "null");
      }

      sendEvent("event_false_story_receive", eventParams);
   }

   public static void trackFalseStoryReply(int step, String targetJid, String storyId, String replyType) {
      EventParams eventParams = newCommonParams();
      eventParams.put("jid", SessionManager.getCurrentJid());
      eventParams.put("target_jid", targetJid);
      eventParams.put("story_id", storyId);
      eventParams.put("step", String.valueOf(step));
      if(SessionManager.getInstance().userProfile != null) {
         eventParams.put("country", SessionManager.getInstance().userProfile.getCountryCode());
      } else {
         eventParams.put("country", "null");
      }

      eventParams.put("reply_type", replyType);
      sendEvent("event_false_story_reply", eventParams);
   }

   public static void trackFcmAutoLoginResult(Map<String, String> params, String result, String reason) {
      EventParams eventParams = newCommonParams();
      // Caller params are merged before result and error_reason, so those two keys always carry
      // this method's arguments.
      if(params != null && !params.isEmpty()) {
         eventParams.putAll(params);
      }

      eventParams.put("result", result);
      eventParams.put("error_reason", reason);
      // A stored anchor_status of 0 means offline; any other stored value is reported as idle.
      boolean isOffline = ConfigPreferences.getInstance().readInt("anchor_status") == 0;
      AnchorStatus anchorStatus = AnchorStatus.idle;
      if(isOffline) {
         anchorStatus = AnchorStatus.offline;
      }

      eventParams.put("anchor_settings_status", anchorStatusText(anchorStatus));
      sendEvent("event_fcm_call_auto_login_result", eventParams);
   }

   public static void trackFollowResult(String source, String targetJid, boolean result) {
      EventParams eventParams = com.google.android.gms.measurement.internal.a_2.c("source", source, "target_jid", targetJid);
      eventParams.put("result", result?"Success":"Failure");
      sendEvent("event_follow_result", eventParams);
   }

   public static void trackGiftMessageShow(ChatMessage gift, String targetJid, boolean result, String reason) {
      EventParams eventParams = newCommonParams();
      // from_jid is the targetJid argument and to_jid is the current user, the reverse of the
      // layout used when sending a gift message.
      eventParams.put("gift_id", gift.giftId);
      eventParams.put("gift_name", gift.giftTitle);
      eventParams.put("price", String.valueOf(gift.giftPrice));
      eventParams.put("from_jid", targetJid);
      eventParams.put("to_jid", SessionManager.getCurrentJid());
      eventParams.put("result", result?"Success":"Failure");
      eventParams.put("reason", reason);
      sendEvent("event_user_video_chat_gift_message_show", eventParams);
   }

   public static void trackGiftSend(String eventName, String targetJid, VCProto.VPBProp vpbProp) {
      EventParams eventParams = newCommonParams();
      eventParams.put("target_jid", targetJid);
      eventParams.put("gift_id", vpbProp.id);
      eventParams.put("gift_name", vpbProp.title);
      // is_vip is "true" only when the prop's obtain method is 1, and "false" for every other
      // method.
      eventParams.put("is_vip", String.valueOf(vpbProp.obtainMethod == 1));
      eventParams.put("source", "video");
      eventParams.put("price", String.valueOf(vpbProp.gemsPrice));
      sendEvent(eventName, eventParams);
   }

   // Lazily creates the shared tracker bound to the application.
   public static AnalyticsTracker2 getTrackerInstance() {
      // Both the null check and the assignment run under the lock on AnalyticsTracker2.class, so
      // two threads arriving together build only one tracker here. Every call takes the lock, even
      // after the tracker exists.
      MiApp app = MiApp.instance;
      AnalyticsTracker2 tracker;
      synchronized(AnalyticsTracker2.class) {
         if(AnalyticsTracker2.instance == null) {
            AnalyticsTracker2.instance = new AnalyticsTracker2(app);
         }
         tracker = AnalyticsTracker2.instance;
      }
      return tracker;
   }

   public static void logFacebookPurchase(double amount, String currency, Map<String, String> params) {
      VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
      // Nothing is logged when main info is missing or its logPurchaseType is 0. A blacklisted SKU
      // is skipped before the type is looked at.
      if(mainInfoResponse != null && mainInfoResponse.logPurchaseType != 0) {
         if(!isInPurchaseBlackList(params, mainInfoResponse)) {
            // Type 1 logs only the first purchase on this install.
            if(mainInfoResponse.logPurchaseType != 1 || !ConfigPreferences.getInstance().readBoolean("has_record_facebook_billing")) {
               // The flag is set for every nonzero type, so type 2 logs every purchase while the
               // flag simply stays true. If the type later reads 1, no further purchase is logged.
               ConfigPreferences.getInstance().putBoolean("has_record_facebook_billing", true);
               getTrackerInstance().logPurchase(amount, currency, params);
            }
         }
      }
   }

   /**
    * Changes and sends the caller's map. own_os is always "android", the ownOs argument is stored
    * as target_os and targetOs is stored as target_version.
    */
   public static void trackMatchSuccess(EventParams inviteParams, String matchJid, String ownOs, String targetOs) {
      inviteParams.put("user_time", DeviceUtils.formatUserTime(System.currentTimeMillis()));
      inviteParams.put("match_jid", matchJid);
      inviteParams.put("own_os", "android");
      inviteParams.put("own_version", String.valueOf(35));
      inviteParams.put("target_os", ownOs);
      inviteParams.put("target_version", targetOs);
      // Common keys are added last, so they overwrite any same-named keys the caller placed in
      // inviteParams.
      addCommonParams(inviteParams);
      sendEvent("event_match_success", inviteParams);
   }

   public static void trackMessageRewardCoins(int coins, boolean result, String reason, String targetJid) {
      EventParams i = newCommonParams();
      // The keys follow the argument names: coins as a decimal string and star_jid as the current
      // session user.
      i.put("result", result?"Success":"Failure");
      i.put("reason", reason);
      i.put("coins", String.valueOf(coins));
      i.put("star_jid", SessionManager.getCurrentJid());
      i.put("target_jid", targetJid);
      sendEvent("event_message_reward_sms_get_coins_result", i);
   }

   /**
    * Each call returns a new map, so callers may change it without affecting other events.
    */
   public static EventParams newCommonParams() {
      EventParams eventParams = new EventParams();
      addCommonParams(eventParams);
      return eventParams;
   }

   public static void trackOtherPaymentVerify(String result, String reason, Bundle bundle, String err) {
      EventParams eventParams = newCommonParams();
      // Order matters here. The bundle summary goes first, then result, reason and error_detail,
      // then every raw bundle entry as text, so a bundle key named result or reason replaces the
      // argument. my_coins is put last and cannot be overridden.
      eventParams.putAll(bundleToParams(bundle));
      eventParams.put("result", result);
      eventParams.put("reason", reason);
      eventParams.put("error_detail", err);

      // The bundle is read directly here, so unlike bundleToParams this loop needs a non-null
      // bundle.
      for(String key : bundle.keySet()) {
         Object value = bundle.get(key);

         // An exception from a single put is swallowed, so one bad entry does not stop the
         // remaining entries from being copied.
         try {
            eventParams.put(key, String.valueOf(value));
         } catch(Exception ignored) {

         }
      }

      eventParams.put("my_coins", String.valueOf(AccountHelper.getInstance().getGemsBalance()));
      sendEvent("event_other_payment_purchase_verify", eventParams);
   }

   public static void trackPaymentBrowserLaunch(Bundle params, String success, String reason, boolean isVideoConnected) {
      EventParams eventParams = newCommonParams();
      eventParams.putAll(bundleToParams(params));
      // The second argument goes under sku, the third under from and the flag under auto_launch.
      // Because these are put after the bundle, they replace any bundle sku.
      eventParams.put("sku", success);
      eventParams.put("from", reason);
      eventParams.put("auto_launch", String.valueOf(isVideoConnected));
      sendEvent("event_payment_browser_launch", eventParams);
   }

   public static void trackPaymentChannelShowFailed(String reason, String desc) {
      Analytics.trackEvent("reason", reason, "error_detail", desc, "event_payment_channel_show_failed");
   }

   public static void trackPaymentChannelsLoad(String result, String err, VCProto.PaymentChannelsV2Response paymentChannels) {
      EventParams eventParams = com.google.android.gms.measurement.internal.a_2.c("result", result, "reason", err);
      if(paymentChannels != null) {
         String channelsInfo = "";

         try {
            JsonArray e = new JsonArray();

            for(VCProto.PaymentChannel paymentChannel : paymentChannels.channels) {
               // Each channel becomes "type_name"; for example, channels of type 2 named card and
               // type 5 named wallet give ["2_card","5_wallet"].
               e.add(paymentChannel.channelType + "_" + paymentChannel.channelName);
            }

            channelsInfo = e.toString();
         } catch(Throwable t) {

         }

         eventParams.put("payment_channel", channelsInfo);
      }

      sendEvent("event_payment_channel_load_result", eventParams);
   }

   /**
    * Copies a fixed set of bundle string fields. A null bundle yields an empty map, and keys
    * missing from the bundle are passed to put as null.
    */
   public static EventParams bundleToParams(Bundle bundle) {
      EventParams eventParams = new EventParams();
      if(bundle != null) {
         // The package name is stored twice, under bundle_id and under package_name.
         eventParams.put("bundle_id", bundle.getString("package_name"));
         eventParams.put("channel_name", bundle.getString("channel_name"));
         eventParams.put("channel_type", bundle.getString("channel_type"));
         eventParams.put("orderId", bundle.getString("orderId"));
         eventParams.put("sku", bundle.getString("sku"));
         eventParams.put("source", bundle.getString("source"));
         eventParams.put("root", bundle.getString("root"));
         eventParams.put("package_name", bundle.getString("package_name"));
         eventParams.put("launch_source", bundle.getString("launch_source"));
      }

      return eventParams;
   }

   public static void trackPaymentCreateOrder(String result, String reason, Bundle params, String error) {
      EventParams eventParams = newCommonParams();
      eventParams.putAll(bundleToParams(params));
      eventParams.put("result", result);
      eventParams.put("reason", reason);
      eventParams.put("error_detail", error);
      sendEvent("event_payment_create_order_result", eventParams);
   }

   /** The outcome of a payment verified after the browser tab closed (DispatchCallback 5). */
   public static void trackPayResult(String result, String reason, Bundle params, String error) {
      EventParams eventParams = newCommonParams();
      eventParams.putAll(bundleToParams(params));
      eventParams.put("result", result);
      eventParams.put("reason", reason);
      eventParams.put("error_detail", error);
      sendEvent("event_payment_result", eventParams);
   }

   public static void trackPaymentIntentLaunch(Bundle params) {
      EventParams eventParams = newCommonParams();
      eventParams.putAll(bundleToParams(params));
      // params is read directly for the three launch keys, so it must not be null here, even
      // though bundleToParams alone would accept null.
      eventParams.put("launch_type", params.getString("launch_type"));
      eventParams.put("url_type", params.getString("url_type"));
      eventParams.put("auto_launch", params.getString("auto_launch"));
      sendEvent("event_payment_intent_launch", eventParams);
   }

   public static void trackPaymentNotInstalled(Bundle params, String sku) {
      EventParams eventParams = newCommonParams();
      eventParams.putAll(bundleToParams(params));
      eventParams.put("sku", sku);
      sendEvent("event_payment_not_installed_app", eventParams);
   }

   public static void trackPaymentUserInfoTokenPull(Bundle params, String reason, boolean result) {
      EventParams eventParams = newCommonParams();
      eventParams.putAll(bundleToParams(params));
      // Uses the lowercase "success" and "failed" labels.
      eventParams.put("result", result?"success":"failed");
      eventParams.put("reason", reason);
      sendEvent("event_payment_user_info_token_pull_result", eventParams);
   }

   public static void trackQuickMatchResult(String starJid, String targetJid, boolean result, long waitingTime, String reason) {
      EventParams eventParams = com.google.android.gms.measurement.internal.a_2.c("star_jid", starJid, "targetJid", targetJid);
      eventParams.put("result", result?"Success":"Failure");
      // waiting_time is the raw long passed in, with no unit conversion.
      eventParams.put("waiting_time", String.valueOf(waitingTime));
      eventParams.put("reason", reason);
      sendEvent("event_quick_match_result", eventParams);
   }

   public static void trackRecommendFriendsAsk(String reason, boolean result) {
      EventParams eventParams = newCommonParams();
      eventParams.put("jid", SessionManager.getCurrentJid());
      eventParams.put("result", result?"success":"failed");
      eventParams.put("reason", reason);
      // Goes to the tracker directly instead of through sendEvent; the resulting call is the same.
      getTrackerInstance().trackEvent("event_askfor_recommend_friends", eventParams);
   }

   public static void trackReportAndBlockResult(boolean result, String reason, String targetJid, String starJid, String storyId) {
      // targetJid is reported as extra, starJid as target_jid and storyId as source, while jid is
      // the current user.
      EventParams eventParams = com.google.android.gms.measurement.internal.a_2.c("reason", reason, "extra", targetJid);
      eventParams.put("result", result?"Success":"Failure");
      eventParams.put("jid", SessionManager.getCurrentJid());
      eventParams.put("target_jid", starJid);
      eventParams.put("source", storyId);
      sendEvent("event_report_and_block_result", eventParams);
   }

   public static void trackReportDialogResult(boolean result, String reason, String targetJid, String starJid, String storyId) {
      // Same key layout as the report-and-block event; only the event name differs.
      EventParams eventParams = com.google.android.gms.measurement.internal.a_2.c("reason", reason, "extra", targetJid);
      eventParams.put("result", result?"Success":"Failure");
      eventParams.put("jid", SessionManager.getCurrentJid());
      eventParams.put("target_jid", starJid);
      eventParams.put("source", storyId);
      sendEvent("event_report_dialog_result", eventParams);
   }

   /**
    * Accepts any event id and adds only the common keys plus a Success or Failure result.
    */
   public static void trackResultEvent(String eventId, boolean result) {
      EventParams eventParams = newCommonParams();
      eventParams.put("result", result?"Success":"Failure");
      sendEvent(eventId, eventParams);
   }

   public static void trackSendGiftMessage(ChatMessage gift, String targetJid, String storyId) {
      EventParams eventParams = newCommonParams();
      eventParams.put("gift_id", gift.giftId);
      eventParams.put("gift_name", gift.giftTitle);
      eventParams.put("price", String.valueOf(gift.giftPrice));
      eventParams.put("from_jid", SessionManager.getCurrentJid());
      eventParams.put("to_jid", targetJid);
      eventParams.put("source", storyId);
      sendEvent("event_user_click_send_gift_message", eventParams);
   }

   public static void trackSigninFailure(String channel, String reason) {
      EventParams eventParams = com.google.android.gms.measurement.internal.a_2.c("channel", channel, "reason", reason);
      eventParams.put("result", "Failure");
      sendEvent("event_signin_result", eventParams);
   }

   public static void trackSigninSuccess(String channel) {
      EventParams eventParams = com.google.android.gms.measurement.internal.a_2.c("channel", channel, "result", "Success");
      // anchor_status is added only for anchor users: a stored value of 0 gives offline and
      // anything else gives online.
      if(SessionManager.isAnchorUser()) {
         boolean isOffline = ConfigPreferences.getInstance().readInt("anchor_status") == 0;
         eventParams.put("anchor_status", isOffline?"offline":"online");
      }

      sendEvent("event_signin_result", eventParams);
   }

   /**
    * Sends the given event with nothing but the common keys.
    */
   public static void trackSimpleEvent(String eventId) {
      EventParams eventParams = newCommonParams();
      sendEvent(eventId, eventParams);
   }

   /**
    * channel is used as the event name and reason as source, with the SKU taken from
    * skuItem.getProductId.
    */
   public static void trackSkuEvent(SkuItem skuItem, String channel, String reason) {
      EventParams eventParams = newCommonParams();
      eventParams.put("source", reason);
      eventParams.put("sku", skuItem.getProductId());
      sendEvent(channel, eventParams);
   }

   public static void trackSourceEvent(String eventId, String source) {
      androidx.activity.result.c_2.k("source", source, eventId);
   }

   public static void trackSourceTargetEvent(String eventId, String targetJid, String source) {
      Analytics.trackEvent("source", source, "target_jid", targetJid, eventId);
   }

   public static void trackSparePaymentLaunch(Bundle params, String source, String reason, boolean isVideoConnected) {
      EventParams eventParams = newCommonParams();
      eventParams.putAll(bundleToParams(params));
      eventParams.put("is_auto", String.valueOf(isVideoConnected));
      // The source argument replaces any launch_source from the bundle because it is put
      // afterwards.
      eventParams.put("launch_source", source);
      eventParams.put("backup_channel", reason);
      getTrackerInstance().trackEvent("event_spare_payment_launch", eventParams);
   }

   public static void trackSparePaymentShowResult(boolean result, String message, Bundle params, String reason, boolean isVideoConnected) {
      EventParams eventParams = newCommonParams();
      eventParams.putAll(bundleToParams(params));
      // The message argument is reported as reason, the reason argument as backup_channel and the
      // flag as is_auto.
      eventParams.put("result", result?"success":"failed");
      eventParams.put("reason", message);
      eventParams.put("backup_channel", reason);
      eventParams.put("is_auto", String.valueOf(isVideoConnected));
      getTrackerInstance().trackEvent("event_spare_payment_show_result", eventParams);
   }

   public static void trackStarChooseGift(long price, String giftId, String giftName, String fromJid, String toJid, String source) {
      EventParams eventParams = newCommonParams();
      eventParams.put("gift_id", giftId);
      eventParams.put("price", String.valueOf(price));
      eventParams.put("gift_name", giftName);
      eventParams.put("from_jid", fromJid);
      eventParams.put("to_jid", toJid);
      eventParams.put("source", source);
      sendEvent("event_star_choose_gift", eventParams);
   }

   public static void trackP2pCall(String result, boolean hasTerminate, Call call, AnchorStatus anchorStatus, String root, String source, int anchorGrade, int starGrade) {
      EventParams eventParams = newCommonParams();
      eventParams.put("result", result);
      // A null call gives empty target_jid and call_sid. anchor_is_idle uses String.valueOf, so a
      // null status becomes "null" here instead of "unknown".
      eventParams.put("target_jid", call == null?"":call.getCallee());
      eventParams.put("call_sid", call == null?"":call.getSid());
      eventParams.put("has_terminate", String.valueOf(hasTerminate));
      eventParams.put("anchor_is_idle", String.valueOf(anchorStatus));
      eventParams.put("current_time", DeviceUtils.formatCurrentTime(System.currentTimeMillis()));
      eventParams.put("source", source);
      eventParams.put("anchor_grade", String.valueOf(anchorGrade));
      eventParams.put("superstar", String.valueOf(starGrade));
      eventParams.put("root", root);
      if(MiApp.instance.isReady) {
         eventParams.put("connect_type", "match");
      }

      sendEvent("event_p2p_call", eventParams);
   }

   public static boolean isInPurchaseBlackList(Map<String, String> params, VCProto.MainInfoResponse mainInfoResponse) {
      String sku = null;
      if(params != null) {
         sku = String.valueOf(params.get("sku"));
      }

      // The check runs only with main info, a non-null blacklist and a non-empty sku. An exact
      // string match against any entry returns true: a blacklist of ["gems_100"] and a sku of
      // "gems_100" gives true.
      if(mainInfoResponse != null && mainInfoResponse.logPurchaseBlackList != null && !TextUtils.isEmpty(sku)) {
         String[] blackList = mainInfoResponse.logPurchaseBlackList;

         for(String black : blackList) {
            if(TextUtils.equals(black, sku)) {
               return true;
            }
         }
      }

      return false;
   }

   // Stable 0-99 bucket per device; falls back to a random id kept in system settings.
   public static int getUserBucket(Context context) {
      String deviceId = DeviceUtils.getDeviceId(context);
      if(TextUtils.isEmpty(deviceId)) {
         String savedRandomId = Settings.System.getString(context.getContentResolver(), "com.galtavik.happy.random_id");
         if(TextUtils.isEmpty(savedRandomId)) {
            // 130 random bits written in base 32 give at most 26 characters. The value is stored,
            // so later calls reuse it and land in the same bucket.
            savedRandomId = (new BigInteger(130, new SecureRandom())).toString(32);
            Settings.System.putString(context.getContentResolver(), "com.galtavik.happy.random_id", savedRandomId);
         }
         deviceId = savedRandomId;
      }

      // String.hashCode is the same on every run for the same text, so a device keeps its bucket
      // across restarts as long as its id does not change.
      return Math.abs(deviceId.hashCode()) % 100;
   }

   public static void trackUnblockDialogClick(String myJid, boolean result) {
      EventParams eventParams = newCommonParams();
      eventParams.put("jid", SessionManager.getCurrentJid());
      // The myJid argument is reported as target_jid, while jid is the current session user.
      eventParams.put("target_jid", myJid);
      eventParams.put("result", result?"Success":"Failure");
      sendEvent("event_block_list_unblock_dialog_click_unblock_result", eventParams);
   }

   public static void trackUnlockMessageResult(UnlockMessageModel model, boolean result, String reason) {
      EventParams eventParams = newCommonParams();
      eventParams.put("price", String.valueOf(model.price));
      eventParams.put("message_id", model.messageId);
      eventParams.put("targetJid", model.targetJid);
      eventParams.put("category", model.category);
      eventParams.put("url", model.url);
      eventParams.put("jid", SessionManager.getCurrentJid());
      eventParams.put("result", result?"Success":"Failure");
      // reason is sent only for failures; a successful unlock omits it even when one is given.
      if(!result) {
         eventParams.put("reason", reason);
      }

      sendEvent("event_unlock_message_result", eventParams);
   }

   public static void trackUpiPaymentDialogShow(Bundle params) {
      EventParams eventParams = newCommonParams();
      eventParams.putAll(bundleToParams(params));
      sendEvent("event_upi_payment_successful_dialog_show", eventParams);
   }

   public static void trackUserConnectFailed(String starJid, String reason, long waitTimeMillis, String requsetTime, long responseTime, AnchorStatus anchorStatus, String root) {
      EventParams eventParams = com.google.android.gms.measurement.internal.a_2.c("star_jid", starJid, "reason", reason);
      // requsetTime goes under source and responseTime under real_connecting_time; waitTimeMillis
      // is sent as the raw value.
      eventParams.put("source", requsetTime);
      eventParams.put("wait_time_millis", String.valueOf(waitTimeMillis));
      eventParams.put("real_connecting_time", String.valueOf(responseTime));
      eventParams.put("anchor_status", anchorStatusText(anchorStatus));
      eventParams.put("root", root);
      sendEvent("event_user_connect_failed", eventParams);
   }

   public static void trackWebMessageLoad(String errorCode, String url, boolean result) {
      EventParams eventParams = newCommonParams();
      eventParams.put("result", result?"Success":"Failure");
      // The first argument is stored under url and the second under reason.
      eventParams.put("url", errorCode);
      eventParams.put("reason", url);
      getTrackerInstance().trackEvent("event_web_message_load_result", eventParams);
   }

   /**
    * Each inner array supplies the key at index 0 and the value at index 1. Extra elements are
    * ignored and an array shorter than two throws. Pairs go in after the common keys, so a pair
    * can replace one, and a later pair with the same key wins. An empty outer array sends just the
    * common keys.
    */
   public static void trackEventWithPairs(String event, String[][] properties) {
      EventParams eventParams = newCommonParams();
      String[] props[] = properties;
      int count = properties.length;

      for(int index = 0; index < count; ++index) {
         String[] p = props[index];
         eventParams.put(p[0], p[1]);
      }

      sendEvent(event, eventParams);
   }

   public static void trackTransmitChatCancel(String source, EventParams eventParams) {
      eventParams.put("type", source);
      // Common keys are put after type and directly into the caller's map, so they override
      // same-named caller entries.
      addCommonParams(eventParams);
      sendEvent("event_transmit_chatcancel", eventParams);
   }

   public static void trackFailureEvent(String event, String reason) {
      Analytics.trackEvent("reason", reason, "result", "Failure", event);
   }

   public static void trackSuccessEvent(String event, String value) {
      Analytics.trackEvent("data", value, "result", "Success", event);
   }

   public static void trackValueEvent(String eventName, String key, String keyValue) {
      androidx.activity.result.c_2.k(key, keyValue, eventName);
   }

   public static void trackProfileSave(UserProfile userProfile) {
      EventParams eventParams = newCommonParams();
      eventParams.put("result", "Success");
      String gender = "?";
      // Gender 1 becomes M, 2 becomes F and any other value "?". A null birthday is sent as an
      // empty string.
      if(userProfile.getGender() == 1) {
         gender = "M";
      } else if(userProfile.getGender() == 2) {
         gender = "F";
      }

      String birthday = "";
      if(userProfile.getBirthday() != null) {
         birthday = userProfile.getBirthday().toFormatedString();
      }

      eventParams.put("portrait", userProfile.getAvatarUrl());
      eventParams.put("name", userProfile.getName());
      eventParams.put("gender", gender);
      eventParams.put("birthday", birthday);
      eventParams.put("about_me", userProfile.getAbout());
      eventParams.put("talent", userProfile.getTalent());
      eventParams.put("country", userProfile.getCountryCode());
      eventParams.put("welcome", userProfile.getWelcome());
      sendEvent("event_edit_information_save", eventParams);
   }
}
