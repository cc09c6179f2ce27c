/*
 * Turns event-bus traffic and push payloads into Android notifications or in-app dialog events.
 * The singleton built by getInstance subscribes in its constructor to two main-thread bus streams,
 * and handleEvent routes each event, under the manager's lock, to the chat, message-added,
 * anchor-status or ranking handler. Handlers build a string map with buildNotifyParams.
 * showUserNotification adds a title or avatar, and showNotification turns the map into a
 * notification whose id comes from resolveNotificationId. Decisions rest on MessageModule's
 * currentThread and enabled flag and the session's anchor role. createChannels must run on Android
 * O and later before anything is posted.
 */
package com.galtavik.happy.module.notify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.activity.n_2;

import account.SessionManager;

import app.analytics.AnalyticsEvents;

import app.model.AnchorInfo;
import app.model.AnchorStatus;
import anchor.RankingInfo;

import app.chat.message2.MessageConverter;
import app.chat.message2.MessageModule;
import app.chat.message2.UserLoader;

import co.weldania.core.dao.Message;
import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.util.BillingHelper;
import com.galtavik.happy.module.fcm.MiNotifyActionReceiver;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.random.MiQcHomeActivity;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.ResultCallback;
import com.galtavik.happy.utility.UIHelper;

import config.AppConfig;

import events.Event;
import events.EventType;
import events.MessageEventFilter;
import events.MessageEventOptions;

import app.params.EventParams;
import app.persistence.DispatchCallback;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import app.chat.message.MessageItem;


import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dialog.LoginHelper;

import manager.WegoChatManager;

import app.message.BillingMessage;
import app.message.VideoCallMessage;
import model.ManagerMessage;

import org.jivesoftware.smack.AbstractXMPPConnection;

import app.prefs.ConfigPreferences;

public final class NotifyManager
{
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * manager.
     */
    public static volatile NotifyManager instance;

    /**
     * Set while an auto-login started by handleFcmNotifyCall is pending. Both callback paths clear
     * it, so a later push can try again.
     */
    public final AtomicBoolean requestInFlight = new AtomicBoolean(false);

    /**
     * The subscriptions made here live as long as the object; constructing a second manager would
     * register a second pair of bus subscriptions.
     */
    public NotifyManager()
    {
        Observable messageSource = n_2.D().sourceOnMain();
        // The first stream keeps only MessageAdded events and then narrows them with the options
        // filter built on the next line.
        ObservableFilter messageAdded = new ObservableFilter<>(messageSource, new MessageEventFilter(EventType.MessageAdded));
        MessageEventOptions messageEventOptions = new MessageEventOptions(MessageEventOptions.DEFAULT | 8);
        Observable filtered = new ObservableFilter<>(messageAdded, messageEventOptions);
        filtered.subscribe(new b_2(this), new c_2(), Functions.EMPTY_ACTION);

        // The second stream, on its own main-thread source, accepts both anchor status and ranking
        // events; each subscribe call supplies its own error consumer and an empty completion
        // action.
        Observable statusSource = n_2.D().sourceOnMain();
        EventType[] statusTypes = {EventType.AnchorStatusNotify, EventType.RankingNotify};
        new ObservableFilter<>(statusSource, new MessageEventFilter(statusTypes))
                .subscribe(new d_2(this), new e_2(), Functions.EMPTY_ACTION);
    }

    // Dispatches bus events; while a call is active only type 12 messages get through.
    public static void handleEvent(NotifyManager manager, Event event)
    {
        // Locking the manager serializes dispatch, so two events are never handled at once for the
        // same instance.
        synchronized (manager) {
            if (event != null) {
                Message message = event.message;
                // Type 18 reaches handleChatMessage before the currentThread check, so it is
                // handled even while a thread is open.
                if (message != null && message.getType().intValue() == 18) {
                    manager.handleChatMessage(event);
                } else if (message == null || message.getType().intValue() != 46) {
                    // With currentThread set, only type 12 messages continue; for example, a
                    // RankingNotify event with a null message returns here.
                    if (MessageModule.getInstance().currentThread != null) {
                        Message current = event.message;
                        if (current == null || current.getType().intValue() != 12) {
                            return;
                        }
                    }
                    EventType type = event.type;
                    if (type == EventType.MessageAdded) {
                        manager.handleMessageAdded(event);
                    } else if (type == EventType.AnchorStatusNotify) {
                        manager.handleAnchorStatus(event.anchorInfo);
                    } else if (type == EventType.RankingNotify) {
                        manager.handleRanking(event);
                    }
                }
            }
        }
    }

    public static void cancelAllNotifications()
    {
        // Failures from the system service are printed and swallowed, so callers never see an
        // exception.
        try {
            NotificationManager manager = getNotificationManager();
            if (manager == null) {
                return;
            }
            manager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ids mirror the caller rule in resolveNotificationId: a null or empty uid cancels id 1002,
     * otherwise abs(uid.hashCode()). Silent notifications use random ids and cannot be removed
     * this way.
     */
    public static void cancelNotifications(String... args)
    {
        if (args.length > 0) {
            NotificationManager manager = getNotificationManager();
            if (manager == null) {
                return;
            }
            for (String uid : args)
            {
                int notifyId = 1002;
                if (!TextUtils.isEmpty(uid)) {
                    notifyId = Math.abs(uid.hashCode());
                }
                manager.cancel(notifyId);
            }
        }
    }

    /**
     * Arguments come in the order title, action, text. showNotification shows notify_title and
     * notify_context, and the whole map travels as tap extras.
     */
    public static HashMap<String, String> buildNotifyParams(String title, String action, String text)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("notify_action", action);
        params.put("notify_title", title);
        params.put("notify_context", text);
        return params;
    }

    /**
     * The first call builds the instance, which also subscribes it to the bus; every later call
     * returns that same object.
     */
    public static NotifyManager getInstance()
    {
        if (instance == null)
        {
            synchronized (NotifyManager.class) {
                if (instance == null) {
                    instance = new NotifyManager();
                }
            }
        }
        return instance;
    }

    public static NotificationManager getNotificationManager()
    {
        // Depends on MiApp.instance being set. Callers treat a null result as "cannot post".
        return (NotificationManager)MiApp.instance.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The missed-call key needs all five conditions: a non-null item, an anchor session, a
     * VideoCallMessage, a non-null currentThread and callStatus 2. Anything else, including null,
     * yields the message-added key.
     */
    public static String resolveAction(MessageItem item)
    {
        String action = NotifyAction.XMPP_ACTION_MESSAGE_ADD.toString();
        if (item != null && SessionManager.isAnchorUser() && item instanceof VideoCallMessage
                && MessageModule.getInstance().currentThread != null
                && ((VideoCallMessage) item).callStatus == 2)
        {
            return NotifyAction.XMPP_ACTION_ANCHOR_MISSED_CALL.toString();
        }
        return action;
    }

    /**
     * Example: {notify_action: xmpp_notify_charming} with silent false has no caller, so the id is
     * that key's hashCode, and each new charming notification replaces the previous one.
     */
    public static int resolveNotificationId(Map<String, String> data, boolean silent)
    {
        // A random non-negative id means a silent notification is posted beside earlier ones
        // instead of replacing a keyed one, barring a collision.
        if (silent) {
            return new Random().nextInt(Integer.MAX_VALUE);
        }
        int notifyId = 1002;
        // notify_caller takes precedence over notify_action. An empty caller keeps 1002, and a map
        // with neither key also gets 1002.
        if (data.containsKey("notify_caller")) {
            String caller = (String) data.get("notify_caller");
            if (!TextUtils.isEmpty(caller)) {
                // Math.abs keeps per-caller ids non-negative, except for a hash of
                // Integer.MIN_VALUE, which abs returns unchanged.
                notifyId = Math.abs(caller.hashCode());
            }
        } else if (data.containsKey("notify_action")) {
            // The raw hashCode may be negative, which is still a valid notification id.
            notifyId = ((String) data.get("notify_action")).hashCode();
        }
        // This override beats the caller rule. For {notify_caller: X, notify_action:
        // video_chat_continue} the id is the action's hash, so every such notification shares one
        // slot whatever the caller.
        if (data.containsKey("notify_action")) {
            String action = (String) data.get("notify_action");
            if (TextUtils.equals(action, NotifyAction.VIDEO_CHAT_CONTINUE.toString())) {
                notifyId = NotifyAction.VIDEO_CHAT_CONTINUE.toString().hashCode();
            }
        }
        return notifyId;
    }

    public static void createChannels()
    {
        // Channels exist only from O. Below that, NotificationCompat ignores the channel id passed
        // to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Default-importance channel, used by showUserNotification for every non-billing
            // notification.
            NotificationChannel channel = new NotificationChannel("com.galtavik.happy",
                    MiApp.instance.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotifyManager.getNotificationManager().createNotificationChannel(channel);

            // High-importance channel, posted to only by the billing branch of handleMessageAdded.
            NotificationChannel payChannel = new NotificationChannel("com.galtavik.happy_pay",
                    MiApp.instance.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            NotifyManager.getNotificationManager().createNotificationChannel(payChannel);
        }
    }

    public static boolean isCallMessage(Message msg)
    {
        // All three must hold. Callers pass the result as the silent flag.
        return msg.getType().intValue() == 12
                && SessionManager.isAnchorUser() && MessageModule.getInstance().currentThread != null;
    }

    public static Bundle toBundle(final Map<String, String> data)
    {
        // Every entry is copied as a String extra, null values included, and the tap target reads
        // the payload from these extras.
        Bundle bundle = new Bundle();
        Iterator iterator = data.keySet().iterator();
        while (iterator.hasNext())
        {
            String key = (String) iterator.next();
            String value = (String) data.get(key);
            bundle.putString(key, value);
        }
        return bundle;
    }

    /**
     * flag means silent. The method returns true whenever a NotificationManager exists, even if
     * notify threw, and false only when there is none.
     */
    public static boolean showNotification(Map<String, String> data, Bitmap bitmap, boolean flag, String channelId)
    {
        // Uptime truncated to int serves as request code. The click intent uses code and the
        // delete intent code+1, so they never overwrite each other, and FLAG_CANCEL_CURRENT drops
        // any earlier intent with the same code and its extras.
        int code = (int)SystemClock.uptimeMillis();
        PendingIntent intent;
        PendingIntent deleteIntent;

        // Below S, both tap and dismissal go as broadcasts to MiNotifyActionReceiver, told apart
        // by the action string.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Intent clickIntent = new Intent(MiApp.instance.getApplicationContext(), MiNotifyActionReceiver.class);
            clickIntent.setAction("com.galtavik.happy.action.notify_click");
            clickIntent.putExtras(toBundle(data));
            intent = PendingIntent.getBroadcast(MiApp.instance.getApplicationContext(),
                    code,
                    clickIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);

            // The delete intent carries no extras, so the receiver learns only that some
            // notification was dismissed.
            Intent removeIntent = new Intent(MiApp.instance.getApplicationContext(), MiNotifyActionReceiver.class);
            removeIntent.setAction("com.galtavik.happy.action.notify_delete");
            deleteIntent = PendingIntent.getBroadcast(MiApp.instance.getApplicationContext(),
                    code + 1,
                    removeIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            // From S the tap opens NotifyTransActivity directly. Android 12 blocks activities
            // started from a receiver that a notification tap launched, and it requires an
            // explicit mutability flag, hence FLAG_IMMUTABLE.
            Intent clickIntent = new Intent(MiApp.instance.getApplicationContext(), NotifyTransActivity.class);
            clickIntent.setAction("com.galtavik.happy.action.notify_click");
            clickIntent.putExtras(toBundle(data));
            intent = PendingIntent.getActivity(
                    MiApp.instance.getApplicationContext(),
                    code,
                    clickIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent removeIntent = new Intent(MiApp.instance.getApplicationContext(), NotifyTransActivity.class);
            removeIntent.setAction("com.galtavik.happy.action.notify_delete");
            deleteIntent = PendingIntent.getActivity(MiApp.instance.getApplicationContext(),
                    code + 1,
                    removeIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // channelId should be one made in createChannels; on O and later a notification on an
        // uncreated channel is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MiApp.instance.getApplicationContext(), channelId);
        builder.setContentTitle((CharSequence) data.get("notify_title"));
        builder.setContentText((CharSequence) data.get("notify_context"));
        builder.setContentIntent(intent);
        builder.setDeleteIntent(deleteIntent);
        builder.setWhen(System.currentTimeMillis());
        // Re-posting under the same id then updates the notification without alerting again.
        builder.setOnlyAlertOnce(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setSmallIcon(R.drawable.ic_small_notify);

        // A null bitmap, as passed for official and manager senders, falls back to the launcher
        // icon.
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }
        else {
            bitmap = BitmapFactory.decodeResource(MiApp.instance.getResources(), R.mipmap.ic_launcher);
            builder.setLargeIcon(bitmap);
        }

        Notification notification = builder.build();
        // Auto-cancel removes the notification when it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // On O and later the channel's importance, not these priority and defaults fields, decides
        // how intrusive the notification is.
        if (flag)
        {
            notification.sound = null;
            notification.vibrate = null;
            notification.defaults &= ~Notification.DEFAULT_SOUND;
            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
            notification.priority = Notification.PRIORITY_LOW;
        }
        else
        {
            notification.tickerText = MiApp.instance.getString(R.string.app_name);
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.priority = Notification.PRIORITY_MAX;
        }

        NotificationManager manager = getNotificationManager();
        if (manager != null)
        {
            try {
                // The id comes from the same map and silent flag. A RuntimeException is printed,
                // not rethrown, and true is still returned.
                manager.notify(resolveNotificationId(data, flag), notification);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    public final void handleFcmNotifyCall(Map<String, String> params)
    {
        try {
            // The sid is stored before any connection work, so it is set on every path, including
            // the early return.
            MiApp.pendingCallId = params.get("notify_sid");
            AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
            String connectStatus;

            // Labels for analytics: no connection, authenticated, connected, or otherwise
            // "connecting" for any connection that is not connected.
            if (connection == null) {
                connectStatus = "connection_is_null";
            } else if (connection.isAuthenticated()) {
                connectStatus = "connection_authenticated";
            } else if (connection.isConnected()) {
                connectStatus = "connection_connected";
            } else {
                connectStatus = "connection_connecting";
            }

            EventParams eventParams = AnalyticsEvents.newCommonParams();
            // Payload keys are copied first and connect_status is written after them, so it
            // overwrites a payload key of the same name.
            if (!params.isEmpty()) {
                eventParams.putAll(params);
            }
            eventParams.put("connect_status", connectStatus);

            AnchorStatus anchorStatus;
            // A stored anchor_status of 0 reports offline; any other value reports idle.
            if (ConfigPreferences.getInstance().readInt("anchor_status") == 0) {
                anchorStatus = AnchorStatus.offline;
            } else {
                anchorStatus = AnchorStatus.idle;
            }

            eventParams.put("anchor_settings_status", AnalyticsEvents.anchorStatusText(anchorStatus));
            AnalyticsEvents.sendEvent("event_auto_handle_fcm_notify_call", eventParams);

            // When a connection object exists, it asks n_2.w() to reconnect and stops. The login
            // below runs only when there is no connection at all.
            if (connection != null) {
                n_2.w().reconnect();
                return;
            }

        // getAndSet checks and claims in one atomic step, so concurrent pushes start at most one
        // login; the rest skip until a callback clears the flag.
        if (!requestInFlight.getAndSet(true)) {
            final ApiCallback<Void> autoLoginCallback = new ApiCallback<Void>() {
                            @Override
                            public final void onFail(String message)
                            {
                                requestInFlight.set(false);
                                AnalyticsEvents.trackFcmAutoLoginResult(params, "Failure", message);
                            }

                            @Override
                            public final void onSuccess(Void result)
                            {
                                requestInFlight.set(false);
                                AnalyticsEvents.trackFcmAutoLoginResult(params, "Success", null);
                            }
                        };

            VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
            // Without user info carrying both a jid and a token, onFail runs at once so the flag
            // does not stay set.
            if (userInfo != null
                    && !TextUtils.isEmpty(userInfo.jid)
                    && !TextUtils.isEmpty(userInfo.vcToken))
            {
                try
                {
                    LoginHelper.loginXMPP(null, userInfo.jid, userInfo.vcToken, autoLoginCallback);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // A synchronous throw goes to onFail, which clears requestInFlight and records
                    // the failure.
                    autoLoginCallback.onFail(e.getMessage());
                }
            }
            else
            {
                autoLoginCallback.onFail("no valid user info");
            }
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only for an empty map. It returns true as soon as work is queued, even though
     * the avatar path posts later. The map is changed in place: notify_title is overwritten for
     * official and manager senders.
     */
    public final boolean showUserNotification(Map<String, String> data, boolean silent)
    {
        if (data.isEmpty()) {
            return false;
        }

        // A map without notify_caller, such as one from handleRanking, is treated as having an
        // empty caller.
        String caller = data.containsKey("notify_caller") ? (String)data.get("notify_caller") : "";
        // The official sender gets the official title and the launcher icon, and is posted at once
        // on the default channel.
        if (TextUtils.equals(caller, AppConfig.instance.getJid()))
        {
            String name = MiApp.instance.getString(R.string.official);
            data.put("notify_title", name);

            showNotification(data, null, silent, "com.galtavik.happy");

            return true;
        }
        // The manager gets its own title and is likewise posted at once without an avatar.
        if (TextUtils.equals(caller, SessionManager.getInstance().getManagerJid()))
        {
            String name = MiApp.instance.getString(R.string.mine_my_manager);
            data.put("notify_title", name);
            showNotification(data, null, silent, "com.galtavik.happy");
        } else {
            // The callback posts once the avatar loader delivers, casting its result to Bitmap. It
            // captures the map and the silent flag, so the map must not be changed after this
            // call.
            ResultCallback callback = new ResultCallback() {
                @Override
                public final void onResult(Object obj) {
                    showNotification(data, (Bitmap) obj, silent, "com.galtavik.happy");
                }
            };

            // 48dp is converted to pixels for the avatar size, and the launcher icon resource is
            // passed along to the loader.
            int size = DisplayUtils.dpToPx(MiApp.instance, 48);
            UIHelper.loadCircleAvatarFromJid(caller, size, R.mipmap.ic_launcher, callback);
        }
        return true;
    }

    @SuppressLint({"CheckResult"})
    public final void handleAnchorStatus(AnchorInfo anchorInfo)
    {
        if (anchorInfo == null) {
            return;
        }

        if (anchorInfo.presence == AnchorStatus.online) {
            if (!TextUtils.isEmpty(anchorInfo.jid)) {
                // The user load runs on the io scheduler. On success the result goes to
                // DispatchCallback(this, 14) and on error to a8.m_2(17), as ConsumerSingleObserver
                // takes the success consumer first and the error consumer second.
                UserLoader loader = new UserLoader(anchorInfo.jid, 1);
                Single single = new SingleCreate<>(loader)
                        .subscribeOn(Schedulers.io());
                // Results are delivered on the Android main thread.
                Single observed = new SingleObserveOn<>(single, AndroidSchedulers.mainThread());
                observed.subscribe(new ConsumerSingleObserver<>(
                        new DispatchCallback(
                            this, 14),
                            new a8.m_2(17)));
            }
        }
    }

    /**
     * Reached from handleEvent for type 18. It drops events missing a thread, message or sender,
     * and messages sent by this user.
     */
    public final void handleChatMessage(Event event)
    {
        if (event.thread == null || event.message == null) {
            return;
        }
        if (event.message.getSender() == null) {
            return;
        }
        if (event.message.getSender().isMe()) {
            return;
        }

        co.weldania.core.dao.Thread thread = event.thread;

        // The cast assumes every message reaching here (type 18) converts to a ManagerMessage.
        ManagerMessage item = (ManagerMessage)MessageConverter.fromMessage(event.message);
        boolean isCallMessage = isCallMessage(event.message);
        // While currentThread is set, nothing happens at all: no dialog and no notification.
        if (MessageModule.getInstance().currentThread == null)
        {
            String value;
            // An "a5" popup opens the dialog on the home screen regardless of
            // MessageModule.enabled; an "a5" that is not a popup falls through to a notification.
            if (TextUtils.equals(item.action, "a5"))
            {
                if (item.popup && TextUtils.equals(UIHelper.getForegroundActivity(), NewHomeActivity.class.getName()))
                {
                    Message msg = item.getMessage();
                    Event ev = new Event(EventType.PopManagerMessageDialog);
                    ev.message = msg;
                    ev.thread = thread;
                    // The dialog request is published on the bus and no notification is posted.
                    n_2.D().source().onNext(ev);
                    return;
                }
            }
            else if ((item.popup) && (TextUtils.equals(UIHelper.getForegroundActivity(), NewHomeActivity.class.getName())) && MessageModule.getInstance().enabled)
            {
                Message msg = item.getMessage();
                Event ev = new Event(EventType.PopManagerMessageDialog);
                ev.message = msg;
                ev.thread = thread;
                n_2.D().source().onNext(ev);
                return;
            }

            // An empty preview posts nothing.
            value = MessageConverter.getPreviewText(item);
            if (TextUtils.isEmpty(value)) {
                return;
            }

            // The title comes from the thread's user profile; without a profile, nothing is
            // posted.
            UserProfile user = WegoChatManager.getUserProfile(thread);
            if (user == null) {
                return;
            }

            String caller = user.getJId();
            // The caller jid lets showUserNotification pick the title or avatar and gives the
            // notification a per-caller id.
            HashMap<String, String> paramMap = buildNotifyParams(user.getName(), resolveAction(item), value);
            paramMap.put("notify_caller", caller);
            showUserNotification(paramMap, isCallMessage);
        }
    }

    public final void handleMessageAdded(Event event)
    {
        // 检查是否允许显示通知（根据配置和消息来源）
        if (!MessageModule.getInstance().enabled) {
            // When notifications are disabled, only messages in a thread whose profile jid equals
            // the manager's jid get through.
            boolean isFromManager = false;
            if (event.thread != null) {
                UserProfile user = WegoChatManager.getUserProfile(event.thread);
                if (user != null && TextUtils.equals(user.getJId(), SessionManager.getInstance().getManagerJid())) {
                    isFromManager = true;
                }
            }
            if (!isFromManager) {
                return;
            }
        }
        if (event.thread == null) {
            return;
        }

        Message lastMessage = event.message;
        if (lastMessage == null) {
            return;
        }

        // Types 10 and 11 never notify. Type 12 notifies only for anchors.
        boolean shouldFilterMessage = lastMessage.getType().intValue() == 10
                || lastMessage.getType().intValue() == 11
                || (lastMessage.getType().intValue() == 12 && !SessionManager.isAnchorUser());

        if (shouldFilterMessage) {
            return;
        }

        if (event.message.getSender() == null) {
            return;
        }
        if (event.message.getSender().isMe()) {
            return;
        }

        // messageThread：事件关联的对话线程
        co.weldania.core.dao.Thread messageThread = event.thread;
        // messageItem：消息实体对象
        MessageItem messageItem = MessageConverter.fromMessage(event.message);
        // isCallMessage：判断是否为通话消息（用于区分铃声）
        boolean isCallMessage = isCallMessage(event.message);

        // Billing messages go to BillingHelper first and are then posted on the pay channel as the
        // official sender. This bypasses showUserNotification, so there is no avatar lookup and
        // the notification is never silent.
        if (messageItem != null && messageItem instanceof BillingMessage) {
            BillingHelper.getInstance().handleFortumoPayment(messageItem);

            String previewText = MessageConverter.getPreviewText(messageItem);
            if (TextUtils.isEmpty(previewText)) {
                return;
            }

            String officialJid = AppConfig.instance.getJid();
            HashMap<String, String> notifyParams = buildNotifyParams(
                    MiApp.instance.getString(R.string.official),
                    resolveAction(messageItem),
                    previewText
            );
            // The caller is the official jid, so the id is abs(officialJid.hashCode()) and each
            // billing notification replaces the previous one.
            notifyParams.put("notify_caller", officialJid);

            if (!notifyParams.isEmpty()) {
                showNotification(notifyParams, null, false, "com.galtavik.happy_pay");
            }
            return;
        }

        String foregroundActivity = UIHelper.getForegroundActivity();
        // A manager popup becomes a dialog when the home screen or MiQcHomeActivity is in front;
        // unlike handleChatMessage, neither the enabled flag nor the action is checked.
        if (messageItem != null
                && messageItem instanceof ManagerMessage
                && ((ManagerMessage) messageItem).popup
                && (TextUtils.equals(foregroundActivity, NewHomeActivity.class.getName())
                || TextUtils.equals(foregroundActivity, MiQcHomeActivity.class.getName()))) {
            Event managerDialogEvent = new Event(EventType.PopManagerMessageDialog);
            managerDialogEvent.message = messageItem.getMessage();
            managerDialogEvent.thread = messageThread;
            n_2.D().source().onNext(managerDialogEvent);
            return;
        }

        // An empty preview posts nothing, as does a thread with no profile just below.
        String previewText = MessageConverter.getPreviewText(messageItem);
        if (TextUtils.isEmpty(previewText)) {
            return;
        }

        UserProfile userProfile = WegoChatManager.getUserProfile(messageThread);
        if (userProfile == null) {
            return;
        }

        String senderJid = userProfile.getJId();
        HashMap<String, String> notifyParams = buildNotifyParams(
                userProfile.getName(),
                resolveAction(messageItem),
                previewText
        );
        notifyParams.put("notify_caller", senderJid);
        // With currentThread set, handleEvent forwards only type 12. Non-anchors drop it at the
        // type filter, and anchors get isCallMessage true, so the notification is silent with a
        // random id.
        showUserNotification(notifyParams, isCallMessage);
    }

    /**
     * No notify_caller is set, so the id is the action's hash: a new charming notification
     * replaces the old one, a new giver one replaces the old one, and the two never replace each
     * other.
     */
    public final void handleRanking(Event event)
    {
        RankingInfo ranking = event.rankingInfo;
        if (ranking == null) return;

        if (ranking.type == RankingInfo.Type.charming) {
            // listType 1 maps to tab 0, 2 to tab 1, and any other value to 0.
            int index = ranking.listType == 1 ? 0 : (ranking.listType == 2 ? 1 : 0);
            HashMap<String, String> paramMap = buildNotifyParams(
                    MiApp.instance.getResources().getString(R.string.notify_congratulations),
                    NotifyAction.XMPP_ACTION_CHARMING.toString(),
                    MiApp.instance.getResources().getString(R.string.notify_congratulations_charming_content));
            // The index travels as a String in the tap extras.
            paramMap.put("third_tab_index", String.valueOf(index));
            showUserNotification(paramMap, false);
        }
        else if (ranking.type == RankingInfo.Type.giver)
        {
            int index = ranking.listType == 1 ? 0 : (ranking.listType == 2 ? 1 : 0);
            HashMap<String, String> paramMap = buildNotifyParams(
                    MiApp.instance.getResources().getString(R.string.notify_congratulations),
                    NotifyAction.XMPP_ACTION_TOP_GIVER.toString(),
                    MiApp.instance.getResources().getString(R.string.notify_congratulations_giver_content));
            paramMap.put("third_tab_index", String.valueOf(index));
            showUserNotification(paramMap, false);
        }
    }
}
