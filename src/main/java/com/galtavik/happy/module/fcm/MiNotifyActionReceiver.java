/*
 * A broadcast receiver that turns the "notify_action" extra of a notification intent into
 * navigation. It drops intents with no action, no extras or an empty notify_action. When
 * SessionManager.canEditWork() is true, only the AIHelp action does anything. Otherwise each known
 * action opens its own screen: chat, user detail, home rank tabs after a local broadcast, the live
 * screen, splash or AIHelp support. Unknown actions fall back to splash. The two public static
 * helpers start activities without needing an Activity context.
 */
package com.galtavik.happy.module.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.chat.MiMessageChatActivity;
import com.galtavik.happy.module.home.HomeViewPager;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.module.notify.NotifyAction;
import com.galtavik.happy.module.splash.MiSplashActivity;
import com.galtavik.happy.utility.UIHelper;

import account.SessionManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galtavik.happy.module.track.EventTracker;

import app.chat.message2.MessageModule;

public class MiNotifyActionReceiver extends BroadcastReceiver {

    /**
     * The three extras pick nested tabs in NewHomeActivity. FLAG_ACTIVITY_NEW_TASK is needed
     * because the context passed in may not be an Activity, as inside a receiver.
     */
    public static void startHomeTab(Context context, int position, int secondTabIndex, int thirdTabIndex) {
        Intent intent = new Intent(context, NewHomeActivity.class);
        intent.putExtra("first_tab_index", position);
        intent.putExtra("second_tab_index", secondTabIndex);
        intent.putExtra("third_tab_index", thirdTabIndex);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startChatFromNotification(Bundle bundle) {
        // The Application instance is used as the context, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK. The chat target comes from "notify_caller" and is null when that
        // extra is absent.
        Context applicationContext = MiApp.instance;
        String jid = bundle.getString("notify_caller");

        Intent intent = new Intent(applicationContext, MiMessageChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TARGET_JID", jid);
        intent.putExtra("SOURCE", "notification");
        intent.putExtra("root", "notification");
        applicationContext.startActivity(intent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // An intent without an action, without extras, or without a non-empty notify_action is
        // ignored.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        if (intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        String notifyAction = bundle.getString("notify_action");
        if (TextUtils.isEmpty(notifyAction)) {
            return;
        }

        // An anchor's restricted mode: only the AIHelp action is handled. Every other action is
        // dropped.
        if (SessionManager.canEditWork()) {
            if (TextUtils.equals(notifyAction, NotifyAction.ACTION_AIHELP.toString())) {
                String uid = bundle.getString("uid");
                EventTracker.openSupport(uid, "notification");
            }
            return;
        }

        // Actions here are matched exactly, with case, unlike the equalsIgnoreCase check for calls
        // in MiMessagingService.
        if (TextUtils.equals(notifyAction, NotifyAction.XMPP_ACTION_MESSAGE_ADD.toString())) {
            startChatFromNotification(bundle);
        } else if (TextUtils.equals(notifyAction, NotifyAction.XMPP_ACTION_ANCHOR_ONLINE.toString())) {
            Context applicationContext = MiApp.instance;
            String uid = bundle.getString("notify_caller");

            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing user detail screen in the task and closes
            // the activities above it. The user id is read from "notify_caller".
            Intent intent2 = new Intent(applicationContext, MiUserDetailActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent2.putExtra("jid", uid);
            intent2.putExtra("source", "notification");
            intent2.putExtra("root", "notification");
            applicationContext.startActivity(intent2);
        } else if (TextUtils.equals(notifyAction, NotifyAction.XMPP_ACTION_CHARMING.toString())) {
            // The rank-changed broadcast goes only to receivers registered in this app process,
            // and it is sent before the tab opens.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.galtavik.happy.ACTION_CHARMING_RANK_CHANGED"));
            // Integer.valueOf throws NumberFormatException when "third_tab_index" is missing or
            // not numeric. By then the broadcast has already been sent.
            int thirdTabIndex = Integer.valueOf(bundle.getString("third_tab_index"));
            // In the A/B test model the first tab is 0 instead of the rank index. The second index
            // is 0 here and 1 in the top-giver branch.
            startHomeTab(context, UIHelper.isABTestModel() ? 0 : HomeViewPager.INDEX_RANK, 0, thirdTabIndex);
        } else if (TextUtils.equals(notifyAction, NotifyAction.XMPP_ACTION_TOP_GIVER.toString())) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.galtavik.happy.ACTION_RICH_RANK_CHANGED"));
            int thirdTabIndex = Integer.valueOf(bundle.getString("third_tab_index"));
            startHomeTab(context, UIHelper.isABTestModel() ? 0 : HomeViewPager.INDEX_RANK, 1, thirdTabIndex);
        } else if (TextUtils.equals(notifyAction, NotifyAction.VIDEO_CHAT_CONTINUE.toString())) {
            // If a call is not idle, the live screen is brought up. Otherwise the app restarts
            // from splash.
            if (!co.weldania.xmpp.webrtc.xmpp.XMPPCallManager.shared().isIdle()) {
                Intent intent2 = new Intent(MiApp.instance, MiLiveActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MiApp.instance.startActivity(intent2);
            } else {
                Context applicationContext = MiApp.instance;
                Intent intent2 = new Intent(applicationContext, MiSplashActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                applicationContext.startActivity(intent2);
            }

        } else if (TextUtils.equals(notifyAction, NotifyAction.ACTION_CALL.toString())) {
            //for user receive notification, there is no action

        } else if (TextUtils.equals(notifyAction, NotifyAction.ACTION_AIHELP.toString())) {
            // This matches the restricted-mode handling: support opens for the notification's
            // "uid".
            String uid = bundle.getString("uid");
            EventTracker.openSupport(uid, "notification");

        } else if (TextUtils.equals(notifyAction, NotifyAction.XMPP_ACTION_ANCHOR_MISSED_CALL.toString())) {
            // A missed-call notification does nothing while a call is in progress. Otherwise it
            // opens chat with the caller.
            if (!co.weldania.xmpp.webrtc.xmpp.XMPPCallManager.shared().isIdle()) {
                return;
            }
            startChatFromNotification(bundle);
        } else {
            // Any action not matched above opens the splash screen.
            Context applicationContext = MiApp.instance;
            Intent intent2 = new Intent(applicationContext, MiSplashActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(intent2);
        }

    }
}
