/*
 * The abstract base for a one-to-one chat screen. It shows a conversation's messages in a
 * RecyclerView and adds date dividers between them. It loads the conversation thread, then pages
 * of history, and sends and tracks outgoing messages. It also opens pictures, videos and video
 * calls from tapped rows. A subclass must call setupRecyclerView before anything touches adapter
 * or recyclerView, and loadThread fills threadHolder, which loadHistory and the send paths read.
 * Subclasses supply getRoot and getThumbnailView and may override the empty hooks, which the load
 * and send flows call at fixed points.
 */
package com.galtavik.happy.module.chat.content;

import account.AccountHelper;
import account.AccountInfoListener;
import account.SessionManager;
import app.action.AppPermissions;
import app.chat.message3.ChatMessageAdapter;
import app.analytics.AnalyticsEvents;
import ui.gift.ApiExecutor;
import base.BaseBindingFragment;
import binding.ThreadBinder;
import callstatus.CallStatusUtil;
import app.chat.message.MessageItem;
import app.chat.message.MessageType;
import app.chat.message.SendStatus;
import app.message.CallEvent;
import app.message.CategoryItem;
import app.message.ChatMessage;
import app.message.ChatMessage3;
import chatmessage.ChatTipMessage;
import app.message.DateDividerMessage;
import app.message.FreeMessageTip;
import app.message.InviteVideoChatMessage;
import app.message.ImageMessage;
import app.message.VideoCallMessage;
import app.message.StarInviteMessage;
import app.message.MessageInfo;
import app.message.ChatMessageInfo;
import app.common.AppHelper;
import app.common.CallState;
import app.common.CloudAnchorPreloader;
import config.AppConfig;
import io.reactivex.functions.Consumer;
import conversation.ConversationModel;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;
import conversation.Conversation;
import mapping.FragmentFunction;
import menu.CopyAction;
import menu.DeleteAction;
import menu.MessageActionMenu;
import menu.ReportAction;
import menu.SaveAction;
import app.chat.message2.MessageListHelper;
import app.chat.message2.MarkThreadReadOperation;
import app.chat.message2.MessageActionCallback;
import app.chat.message2.MessageConverter;
import app.chat.message2.MessageModule;
import app.chat.message2.MessageSenderFactory;
import app.chat.message2.ThreadHistoryLoaderWithKey;
import notice.CallNotifier;
import app.params.EventParams;
import permission.PermissionHelper;
import chat.reply.ChoiceMessageState;
import scroll.ChatScrollCallback;
import scroll.ChatScrollListener;
import ui.ItemActionListener;
import ui.ThumbnailLoader;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.n_2;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.xmpp.XMPPManager;

import com.facebook.s_2;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.FragmentConsumer;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.display.MiDisplayPictureActivity;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.module.mine.MiVideoActivity;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.TimeUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class MiAbsMessageFragment<T extends ViewDataBinding> extends BaseBindingFragment<T>
        implements ChatScrollCallback, ChatScrollListener.ScrollCallback, ItemActionListener,
        MessageActionCallback, AccountInfoListener {
    public static final int DEFAULT_PICK_TYPE = 0;
    public VCProto.UserInfo userInfo;
    public String myJid;
    public String userJid;
    public String targetJid;

    public String rootId;
    public int statusBarHeight;
    /**
     * Set to "yes" in onInit only for a non-anchor user whose account says VIP; it is passed as-is
     * into every send event.
     */
    public String vipStatus = "no";
    /**
     * Holds the gems balance read in onInit, not a clock time; it stays 0 for anchor users or when
     * account data is missing, and is reported with every send event.
     */
    public long sessionStartTime = 0L;
    /**
     * True until the first history page arrives; that page replaces the whole list, and every
     * later page goes down the delayed path in loadHistory.
     */
    public boolean firstLoad = true;
    public ChatMessageAdapter adapter;
    public StarInviteMessage starInviteMessage;
    public ChatTipMessage chatTip;
    public RecyclerView recyclerView;
    public ChatScrollListener scrollListener;
    public LambdaObserver loadDisposable;
    public final Handler handler = new Handler();

    /**
     * Filled by loadThread through ThreadBinder and shared with the history loader, the image
     * sender and isCurrentThread; until the thread loads, its getThread() may be null.
     */
    public final ConversationModel threadHolder = new ConversationModel();

    /**
     * Switches to "story" when extractStoryInfo finds a story reply; it is passed as the source of
     * the video calls started from tapped rows.
     */
    public String roomType = "chatroom";
    /**
     * -1 and "" mean no story was found; extractStoryInfo overwrites both, and they feed the
     * free-message tip and the call extras.
     */
    public int storyId = -1;
    public String storyName = "";
    public int price = -1;

    /**
     * Builds a Divider row whose label is the given millisecond time formatted by TimeUtils
     * relative to now.
     */
    public static DateDividerMessage createDateDivider(long time) {
        DateDividerMessage divider = new DateDividerMessage(TimeUtils.formatRelativeTime(time, TimeUtils.dateTimeFormatter));
        divider.type = MessageType.Divider;
        return divider;
    }

    /**
     * Setup order matters: loading is dismissed first, the intent fields (targetJid, myJid,
     * userJid) are read before initViews can use them, and only then are notifications cleared and
     * the receiver registered.
     */
    @Override
    public final void onInit() {
        onViewReady();
        initFromIntent();
        initViews();
        NotifyManager.cancelAllNotifications();

        // 注册广播
        IntentFilter intentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        // Listens for system-dialog closes so a press of the home or recent-apps key reaches
        // onHomeKeyPressed; onDestroy unregisters it.
        getContext().registerReceiver(closeDialogReceiver, intentFilter);

        // Account data is only read when user info, account info and its userAccount all exist and
        // the user is not an anchor; otherwise sessionStartTime stays 0 and vipStatus stays "no".
        if (SessionManager.getInstance().getUserInfo() != null && !SessionManager.isAnchorUser()
                && SessionManager.getInstance().getAccountInfo() != null
                && SessionManager.getInstance().getAccountInfo().userAccount != null) {
            sessionStartTime = AccountHelper.getInstance().getGemsBalance();
            vipStatus = SessionManager.getInstance().getAccountInfo().userAccount.isVip ? "yes" : "no";
        }
    }

    /**
     * Each tap is dispatched by the item's class: pictures open full screen, invites and
     * video-call rows start a call, call events replay their prop, and ChatMessage3 rows open the
     * video player.
     */
    @Override
    public void onItemClicked(MessageItem item, View view) {
        if (item instanceof ImageMessage) {
            ImageMessage mi = (ImageMessage) item;
            // Sent and received pictures use different view ids in their layouts, so the message
            // type picks which one the shared-element transition starts from.
            View imageView = view.findViewById(mi.type == MessageType.SentPicture ? R.id.sned_pic : R.id.receiver_picture);
            MiDisplayPictureActivity.show(getContext(), imageView, mi.mediaUrl);

        } else if (item instanceof InviteVideoChatMessage) {
            startVideoChat(roomType);
        } else if (item instanceof CallEvent) {
            VCProto.VPBProp prop = AppHelper.findPropById(((CallEvent) item).giftId);
            playProp(prop);
            // The prop still plays, but when CallStatusUtil says it is not available a hint
            // notification is shown as well.
            if (!CallStatusUtil.isAvailable(prop)) {
                CallNotifier.getInstance().showNotification(CallStatusUtil.getCallHint(prop));
            }
        } else if (item instanceof ChatMessage3) {
            AnchorVideoInfo info = MessageConverter.buildAnchorVideoInfo((ChatMessage3) item);
            MiVideoActivity.start(getContext(), info, targetJid, "message", getRoot());

        } else if (item instanceof VideoCallMessage) {
            startVideoChat(roomType);
        }
    }

    /**
     * Also called first by onInit, so the loading indicator is gone before the intent is read.
     */
    @Override
    public final void onViewReady() {
        super.onViewReady();
        dismissLoading();
    }

    /**
     * Appends one row at the bottom, preceded by a date divider when the list is empty or when the
     * new time is over one minute from the last row's time, then scrolls to the end.
     */
    public final void appendMessage(MessageItem newMessage) {
        long timestamp = newMessage.getMessage().getDate().a;

        // An empty list always gets a divider first, so the very first message is labelled with
        // its date.
        if (adapter.getMessageCount() == 0) {
            //添加date
            DateDividerMessage divider = createDateDivider(timestamp);
            int position = adapter.getMessageCount();
            adapter.items.add(divider);
            adapter.notifyItemInserted(position);

        } else {
            //3条消息之前不予考虑
            int lastMsgIndex = adapter.getMessageCount() - 1;
            // True only when the message count is at least 3 (lastMsgIndex 2 gives 1 > 0); with 1
            // or 2 rows no divider is added, and a last row without a date is skipped too.
            if ((lastMsgIndex - 1) > 0) {
                MessageItem lastMsg = adapter.getItem(lastMsgIndex);
                if (lastMsg.getMessage() != null && lastMsg.getMessage().getDate() != null) {
                    // Example: last row at 10:00:00 and the new one at 10:01:30 differ by 90000
                    // ms, which is over 60000, so a divider goes in; 10:00:40 would differ by
                    // 40000 and add none.
                    if (Math.abs(lastMsg.getMessage().getDate().a - timestamp) > 60 * 1000) {
                        DateDividerMessage divider = createDateDivider(timestamp);
                        int position = adapter.getMessageCount();
                        adapter.items.add(divider);
                        adapter.notifyItemInserted(position);
                    }
                }
            }
        }
        // Recomputed here because a divider may have just been inserted above.
        int position = adapter.getMessageCount();
        adapter.items.add(newMessage);
        adapter.notifyItemInserted(position);
        // Always jumps to the newest row, whether the message was sent or arrived.
        recyclerView.scrollToPosition(adapter.items.size() - 1);
    }

    /**
     * Receives the stream of one send: each emitted item is added to the list or has its status
     * refreshed, and the end or failure of the stream sets the final status, fires the hooks and
     * reports analytics.
     */
    public final class MessageSendObserver implements Observer {
        public MessageItem pendingMsg;
        public boolean fromResend = false;
        public final MessageItem storyMessage;
        public final boolean isStoryMessage;

        /**
         * Captures the list's last row when the send starts; if it is a story reply (lastUpdated 1
         * with a ChoiceMessageState thread), onComplete later reports a story reply.
         */
        public MessageSendObserver() {
            storyMessage = getLastMessage(MiAbsMessageFragment.this);
            isStoryMessage = storyMessage != null && storyMessage.lastUpdated == 1L
                    && storyMessage.thread instanceof ChoiceMessageState;
        }

        /**
         * The int value is not read; the constructor only marks the send as a resend, which
         * trackMessageSend reports as its source.
         */
        public MessageSendObserver(int resend) {
            this();
            this.fromResend = true;
        }

        /**
         * Works on whatever row pendingMsg now has in the adapter; if it is gone, for example
         * deleted or removed by a retry, nothing is updated or tracked.
         */
        public final void updateSendStatus(SendStatus status, Throwable throwable) {
            int position = adapter.indexOf(pendingMsg);
            if (position != -1) {
                MessageItem update = adapter.getItem(position);
                update.status = status;
                // update UI
                adapter.notifyItemChanged(position);

                onMessageStatusChanged(update);
                if (status == SendStatus.SendFailed) {
                    String msg = (throwable != null) ? throwable.getMessage() : null;
                    trackMessageSend(MiAbsMessageFragment.this, "Failure", msg, update, fromResend);

                } else if (status == SendStatus.SendSuccess) {
                    onMessageSucceeded(update);
                    trackMessageSend(MiAbsMessageFragment.this, "Success", null, update, fromResend);
                }
                // Call events that point at another message (forMessageId not negative) also
                // report their final outcome through onMessageSent; in-progress statuses are
                // skipped.
                if (pendingMsg instanceof CallEvent && ((CallEvent) pendingMsg).forMessageId >= 0) {
                    if (status == SendStatus.SendFailed || status == SendStatus.SendSuccess) {
                        onMessageSent(status == SendStatus.SendSuccess, (CallEvent) pendingMsg);
                    }
                }
            }
        }

        @Override
        public final void onSubscribe(Disposable d) {
        }

        /**
         * Rows are matched by entityId rather than object identity, so a re-emitted copy of an
         * already shown message only updates its status instead of being added twice.
         */
        @Override
        public final void onNext(Object value) {
            MessageItem message = (MessageItem) value;
            pendingMsg = message;
            MessageItem item = null;
            for (int i = 0; i < adapter.getMessageCount(); i++) {
                MessageItem temp = adapter.getItem(i);
                if (TextUtils.equals(temp.entityId, message.entityId)) {
                    item = temp;
                    break;
                }
            }
            if (item == null) {
                appendMessage(message);
            } else {
                updateSendStatus(message.status, null);
            }
        }

        @Override
        public final void onError(Throwable t) {
            updateSendStatus(SendStatus.SendFailed, t);
        }

        /**
         * Order of hooks: status is set to success first so onMessageSucceeded sees the final row,
         * then the subclass completion, sending and load-more hooks run.
         */
        @Override
        public final void onComplete() {
            updateSendStatus(SendStatus.SendSuccess, null);
            onMessageComplete();
            onMessageSending(pendingMsg);
            onLoadMore();

            // Reports a story reply with the step and name from the last row captured when the
            // send started.
            if (isStoryMessage) {
                String jid = targetJid;
                Conversation extra = storyMessage.thread;
                String text = ((ChoiceMessageState) extra).identifyName;
                AnalyticsEvents.trackFalseStoryReply(((ChoiceMessageState) extra).step, jid, text, "true_news");
            }
        }
    }

    /**
     * Where the screen was opened from, for the events it sends.
     */
    public abstract String getRoot();

    /**
     * The view a received or sent gift's animation plays in.
     */
    public abstract ImageView getThumbnailView();

    /**
     * The scheduler the chat event stream is read on.
     */
    public Scheduler getScheduler() {
        return Schedulers.io();
    }

    /**
     * Called on the main thread after any status change of a pending row, before the success or
     * failure analytics.
     */
    public void onMessageStatusChanged(MessageItem message) {
    }

    public void finishRefresh() {
    }

    public void onLoadSuccess() {
    }

    public void onLoadFailed() {
    }

    public void onHomeKeyPressed() {
    }

    /**
     * Whether the back key may close the screen; a screen first closes its own panels.
     */
    public boolean handleBackPressed() {
        return true;
    }

    public void onMessageSending(MessageItem message) {

    }

    public void onMessageSucceeded(MessageItem message) {

    }

    public void onMessageSent(boolean isSuccess, CallEvent event) {

    }

    public void onMessageComplete() {

    }

    public void onLoadMore() {

    }

    /**
     * Overridden as the picker's entry point: the string is a picture path, and its send stream is
     * observed on the main thread by a fresh MessageSendObserver.
     */
    public void onInputChanged(String content) {
        // The picker hands over the picked picture's path: it is sent into this conversation.
        MessageSenderFactory.sendImageByUrl(threadHolder, content, false, 0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageSendObserver());
    }

    /**
     * Reads the chat partner from the TARGET_JID extra and the screen origin from root; userJid
     * stays null when there is no signed-in user info.
     */
    public void initFromIntent() {
        userInfo = SessionManager.getInstance().getUserInfo();
        myJid = AppConfig.instance.getJid();
        statusBarHeight = UIHelper.getStatusBarHeight(getContext());
        targetJid = getActivity().getIntent().getStringExtra("TARGET_JID");
        rootId = getActivity().getIntent().getStringExtra("root");
        if (SessionManager.getInstance().getUserInfo() != null) {
            userJid = SessionManager.getInstance().getUserInfo().jid;
        }
        getActivity().getIntent().getStringExtra("SOURCE");
    }

    public void onThreadUpdated(String jid, String timestamp) {
    }

    /**
     * Must run before any message is shown: it creates the adapter and scroll listener that every
     * other method reads. Item animations are turned off, so inserts and changes appear without
     * animating.
     */
    public final void setupRecyclerView(MessageChatRecycleView recyclerView) {
        this.recyclerView = recyclerView;
        adapter = new ChatMessageAdapter(this, targetJid, rootId);
        scrollListener = new ChatScrollListener();
        scrollListener.callback = this;
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Builds the action menu for a row: received rows get Report, text rows get Copy, pictures get
     * Save unless they need payment, and every row gets Delete.
     */
    @Override
    public final void onItemBound(MessageItem item, View view) {
        // no menu for the service and pay help conversations
        if (TextUtils.equals(AppConfig.instance.getJid(), targetJid)
                || TextUtils.equals(XMPPManager.shared().getPayHelpServiceName(), targetJid)) {
            return;
        }
        if (item instanceof MessageInfo) {
            FragmentActivity activity = getActivity();
            MessageInfo textMessage = (MessageInfo) item;
            FragmentActivity reportActivity = getActivity();
            String jid = targetJid;
            String copy = MiApp.instance.getString(R.string.copy);
            String delete = MiApp.instance.getString(R.string.delete);
            ArrayList list = new ArrayList<>();
            if (textMessage.type == MessageType.ReceivedText) {
                String report = MiApp.instance.getString(R.string.report);
                list.add(new ReportAction(reportActivity, report, jid));
            }
            list.add(new CopyAction(copy, textMessage.content));
            list.add(new DeleteAction(delete));
            MessageActionMenu.show(item, activity, view, list);
        } else if (item instanceof ImageMessage) {
            FragmentActivity activity = getActivity();
            ImageMessage imageMessage = (ImageMessage) item;
            FragmentActivity reportActivity = getActivity();
            String jid = targetJid;
            String save = MiApp.instance.getString(R.string.save);
            String delete = MiApp.instance.getString(R.string.delete);
            ArrayList list = new ArrayList<>();
            if (imageMessage.type == MessageType.ReceivedPicture) {
                String report = MiApp.instance.getString(R.string.report);
                list.add(new ReportAction(reportActivity, report, jid));
            }
            if (!imageMessage.needPay) {
                list.add(new SaveAction(save));
            }
            list.add(new DeleteAction(delete));
            MessageActionMenu.show(item, activity, view, list);
        } else if (item instanceof ChatMessageInfo) {
            FragmentActivity activity = getActivity();
            MessageItem voiceMessage = (ChatMessageInfo) item;
            FragmentActivity reportActivity = getActivity();
            String jid = targetJid;
            String delete = MiApp.instance.getString(R.string.delete);
            ArrayList list = new ArrayList<>();
            if (voiceMessage.type == MessageType.ReceivedVoice) {
                String report = MiApp.instance.getString(R.string.report);
                list.add(new ReportAction(reportActivity, report, jid));
            }
            list.add(new DeleteAction(delete));
            MessageActionMenu.show(item, activity, view, list);
        } else {
            // Any other row type, such as a divider or a tip, only offers Delete.
            FragmentActivity activity = getActivity();
            String delete = MiApp.instance.getString(R.string.delete);
            ArrayList list = new ArrayList<>();
            list.add(new DeleteAction(delete));
            MessageActionMenu.show(item, activity, view, list);
        }
    }

    /**
     * Removes a failed row so it can be sent again: the divider right before it goes first, then
     * the row itself.
     */
    @Override
    public final void onMessageRetry(MessageItem item) {
        int itemPosition = adapter.indexOf(item);

        //remove date item before the message
        int toDeleteIndex = itemPosition - 1;
        // An index of -1 gives -2 here, so nothing is removed for a row that is not in the list.
        if (toDeleteIndex >= 0 && adapter.getItem(toDeleteIndex) instanceof DateDividerMessage) {
            adapter.items.remove(toDeleteIndex);
            adapter.notifyItemRemoved(toDeleteIndex);
        }
        //remove message
        if (itemPosition != -1) {
            // The index is looked up again because removing the divider shifted the row up by one.
            int index = adapter.indexOf(item);
            adapter.items.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    /**
     * True only when both threads have the same non-empty entity id; a null thread or a thread not
     * yet loaded gives false.
     */
    public final boolean isCurrentThread(co.weldania.core.dao.Thread thread) {
        return (thread != null
                && !TextUtils.isEmpty(thread.getEntityID())
                && threadHolder != null
                && threadHolder.getThread() != null
                && TextUtils.equals(thread.getEntityID(), threadHolder.getThread().getEntityID()));
    }

    @Override
    public final void onMessageDelete(MessageItem messageItem) {
        int position = adapter.indexOf(messageItem);
        boolean contains = adapter.items.contains(messageItem);

        // Needs both checks: indexOf and contains may judge the row differently, and the
        // replacement only happens when both find it.
        if (contains && position != -1) {
            adapter.items.set(position, messageItem); // the one changed (translated) may be a copy of the row's
            adapter.notifyItemChanged(adapter.indexOf(messageItem));
        }
    }

    /**
     * Opens the picture or video picker with the given type; what is picked comes back through
     * MessageFragmentSender.
     */
    public final void showPickMediaDialog(int pickType) {
        Bundle bundle = new Bundle();
        PickMediaDialogFragment dialog = new PickMediaDialogFragment();
        bundle.putInt("extra_pick_type", pickType);
        dialog.setArguments(bundle);
        dialog.listener = new MessageFragmentSender(this);
        // A failure to show the dialog, for example after the state was saved, is ignored and no
        // picker appears.
        try {
            dialog.show(getChildFragmentManager(), PickMediaDialogFragment.class.getName());
        } catch (Exception e) {
        }
    }

    /**
     * Paired with the removeAccountListener call in onDestroy, so account changes reach onChange
     * only while the fragment lives.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SessionManager.getInstance().addAccountListener(this);
    }


    /**
     * Tears down in an order that leaves no callbacks behind: the history load is disposed, the
     * receiver and adapter are released, and the module stops pointing at this conversation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LambdaObserver disposable = loadDisposable;
        if (disposable != null) {
            DisposableHelper.dispose(disposable);
        }

        // Unregistering can throw when the receiver was never registered, so the failure is only
        // logged.
        if (getContext() != null) {
            try {
                getContext().unregisterReceiver(closeDialogReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.recyclerView.removeAllViews();
        }
        SessionManager.getInstance().removeAccountListener(this);
        // Clears the thread that loadThread published, so the module no longer treats this
        // conversation as open.
        MessageModule.getInstance().primaryThread = null;
        // Drops this fragment's child manager from the preloader's list, undoing the add done in
        // startVideoChat.
        CloudAnchorPreloader preloader = CloudAnchorPreloader.getInstance();
        FragmentManager childFragmentManager = getChildFragmentManager();
        LinkedList<FragmentManager> fragmentManagers = preloader.activities;
        if (childFragmentManager != null) {
            fragmentManagers.remove(childFragmentManager);
        }
        fragmentManagers.size();
    }

    @Override
    public void onChange(VCProto.AccountInfo account) {
    }

    /**
     * The module's enabled flag is false only while this screen is resumed; onMessageForward reads
     * it to play gift animations only while the chat is visible.
     */
    @Override
    public final void onPause() {
        super.onPause();
        MessageModule.getInstance().enabled = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        MessageModule.getInstance().enabled = false;
        NotifyManager.cancelAllNotifications();
    }

    /**
     * Handles a message arriving for some thread: only messages for this conversation are
     * appended, and the thread is then marked read.
     */
    @Override
    public void onMessageForward(co.weldania.core.dao.Thread thread, MessageItem item) {
        if (isCurrentThread(thread)) {
            if (item instanceof CallEvent) {
                // Call events get their prop details filled in before the row is shown.
                CallEvent event = AppHelper.fillPropDetailsChecked((CallEvent) item);
                item = event;
                if (!MessageModule.getInstance().enabled) {
                    VCProto.VPBProp prop = AppHelper.findPropById(event.giftId);
                    playProp(prop);
                    if (!CallStatusUtil.isAvailable(prop)) {
                        CallNotifier.getInstance().showNotification(CallStatusUtil.getCallHint(prop));
                    }
                }
            }
            // The row is appended even when the screen is paused; only the prop animation depends
            // on the enabled flag.
            appendMessage(item);
            co.weldania.core.dao.Thread messageThread = item.getMessage().getThread();
            MarkThreadReadOperation threadReadOperation = new MarkThreadReadOperation(messageThread);
            ApiExecutor.execute(new ObservableCreate<>(threadReadOperation));
        }
    }

    public boolean isFreeMessageEnabled() {
        return false;
    }

    public boolean isInviteEnabled() {
        return false;
    }

    /**
     * Runs after the thread loads or fails: finishRefresh always runs, but nothing else happens
     * when the fragment is detached or its activity is gone.
     */
    public static void refreshMessages(MiAbsMessageFragment fragment, boolean reloadThread) {
        fragment.finishRefresh();
        if (fragment.isAdded() && UIHelper.isActivityAlive(fragment.getActivity())) {
            if (reloadThread) {
                fragment.onLoadSuccess();
                Subject source = n_2.D().source();
                FragmentFunction mapper = new FragmentFunction(fragment, 7);
                // The stream is read on the fragment's scheduler, IO unless overridden, and its
                // results reach FragmentConsumer on the main thread.
                Observable observable = new ObservableMap<>(source, mapper)
                        .subscribeOn(fragment.getScheduler())
                        .observeOn(AndroidSchedulers.mainThread());
                new ObservableHide<>(observable).subscribe(new FragmentConsumer(fragment, 5), new s_2(13),
                        Functions.EMPTY_ACTION);
            } else {
                fragment.onLoadFailed();
            }
        }
    }

    /**
     * Loads or creates the thread for targetJid off the main thread, then continues on the main
     * thread to fill threadHolder and refresh.
     */
    @SuppressLint("CheckResult")
    public final void loadThread() {
        MessageSenderFactory sender = MessageModule.getInstance().getMessageSender();
        Single threadSingle = MessageSenderFactory.createLoader(targetJid).subscribeOn(Schedulers.io());
        Single single = new SingleObserveOn<>(threadSingle, AndroidSchedulers.mainThread());
        Consumer onThreadLoaded = new Consumer() {
            @Override
            public final void accept(Object result) throws Exception {
                co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) result;
                ThreadBinder.bindThread(thread, threadHolder);
                // Publishing threadHolder here is what onDestroy undoes.
                MessageModule.getInstance().primaryThread = threadHolder;
                refreshMessages(MiAbsMessageFragment.this, true);
                // 更新消息为已读
                MarkThreadReadOperation threadReadOperation = new MarkThreadReadOperation(thread);
                ApiExecutor.execute(new ObservableCreate<>(threadReadOperation));
            }
        };
        // On failure only refreshMessages with false runs, which calls onLoadFailed when the
        // fragment is still attached.
        Consumer onThreadFailed = new Consumer() {
            @Override
            public final void accept(Object error) throws Exception {
                refreshMessages(MiAbsMessageFragment.this, false);
            }
        };
        single.subscribe(new ConsumerSingleObserver<>(onThreadLoaded, onThreadFailed));
    }

    /**
     * Loads one page of older messages through the module's shared MessageListHelper, created once
     * if missing, anchored on the oldest real message already shown.
     */
    public final void loadHistory() {
        MessageModule module = MessageModule.getInstance();
        if (module.session == null) {
            module.session = new MessageListHelper();
        }
        MessageListHelper repository = module.session;
        // oldest loaded message that is not a divider or tip, used as the paging anchor
        Message firstMessage = null;
        // Dividers, tips and invite rows are skipped so the anchor is always a stored message;
        // with an empty list the anchor stays null and the newest page is loaded.
        if (adapter.getMessageCount() > 0) {
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                MessageItem item = adapter.getItem(i);
                if (!(item instanceof DateDividerMessage) && !(item instanceof ChatTipMessage)
                        && !(item instanceof StarInviteMessage) && !(item instanceof FreeMessageTip)) {
                    firstMessage = item.getMessage();
                    break;
                }
            }
        }
        co.weldania.core.dao.Thread thread = threadHolder.getThread();
        String jid = userJid;
        ThreadHistoryLoaderWithKey historyLoader = new ThreadHistoryLoaderWithKey(repository, firstMessage, thread, jid);
        loadDisposable = (LambdaObserver) ApiExecutor.executeWithCallback(new ObservableCreate<>(historyLoader), new MessageFragmentState() {
            @Override
            public final void accept(Object result) throws Exception {
                List messages = (List) result;
                // Results arriving after the activity is gone are dropped. A page of 30 or more
                // messages means more may exist; a smaller page stops further loading.
                if (getActivity() == null
                        || getActivity().isDestroyed()
                        || getActivity().isFinishing()) {
                    return;
                }
                //检测是否还有更多历史消息记录
                scrollListener.hasMore = messages.size() >= 30;
                // The first page goes through buildMessageList, which adds dividers and tips,
                // replaces all rows, scrolls to the bottom and calls onMessagesLoaded.
                if (firstLoad) {
                    firstLoad = false;
                    extractStoryInfo(messages);

                    ArrayList messageList = buildMessageList(MiAbsMessageFragment.this, messages);
                    adapter.items.clear();
                    adapter.items.addAll(messageList);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(adapter.items.size() - 1);
                    onMessagesLoaded();
                } else {
                    // Later pages are handed over after a 400 ms delay together with this handler.
                    handler.postDelayed(new PrependPageRunnable(this, messages), 400L);
                }
            }
        });
    }

    /**
     * The handler of a loaded history page; a later page is handed to PrependPageRunnable with it.
     */
    public abstract class MessageFragmentState implements Consumer {
        public final MiAbsMessageFragment fragment = MiAbsMessageFragment.this;
    }

    public void onMessagesLoaded() {
    }

    /**
     * Scans from the newest message back and stops at the first story reply; an error while
     * reading its fields leaves roomType as "story" with the old id and name.
     */
    public void extractStoryInfo(List<MessageItem> messages) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            MessageItem messageItem = messages.get(i);
            if (messageItem.lastUpdated == 1L
                    && messageItem.thread instanceof ChoiceMessageState) {
                roomType = "story";
                try {
                    storyId = ((ChoiceMessageState) messageItem.thread).step;
                    storyName = ((ChoiceMessageState) messageItem.thread).identifyName;
                } catch (Exception e) {
                }
                return;
            }
        }
    }

    /**
     * Reacts only to the system-dialogs-close broadcast; the home key and the recent-apps key both
     * call onHomeKeyPressed, and other reasons are ignored.
     */
    public final BroadcastReceiver closeDialogReceiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason)) {
                    onHomeKeyPressed();
                } else if ("recentapps".equals(reason)) {
                    onHomeKeyPressed();
                }
            }
        }
    };

    /**
     * Starts a video call with targetJid. Without the camera and audio permissions it only
     * requests them, with request code 0, and no call starts.
     */
    public final void startVideoChat(String source) {
        FragmentActivity activity = getActivity();
        String[] permissions = AppPermissions.VIDEO_CHAT_PERMISSIONS;
        if (!PermissionHelper.hasPermissions(activity, permissions)) {
            PermissionHelper.requestPermissions(getActivity(), null, 0, permissions);
        } else {
            String root = getRoot();
            String target_jid = targetJid;
            EventParams params = AnalyticsEvents.newCommonParams();
            params.put("root", root);
            params.put("target_jid", target_jid);
            AnalyticsEvents.sendEvent("event_user_click_video_chat", params);

            Context context = getContext();
            String contact = targetJid;
            FragmentManager childFragmentManager = getChildFragmentManager();
            String callRoot = getRoot();
            int anchorGrade = getAnchorGrade();
            int superstarLevel = getSuperstarLevel();
            String callStoryName = storyName;
            int step = storyId;
            int callPrice = price;
            // Moving the child manager to the end of the preloader's list keeps a single entry for
            // this fragment, placed last.
            LinkedList<FragmentManager> fragmentManagers = CloudAnchorPreloader.getInstance().activities;
            if (childFragmentManager != null) {
                fragmentManagers.remove(childFragmentManager);
                fragmentManagers.add(childFragmentManager);
            }
            fragmentManagers.size();
            VCProto.UserInfo info = SessionManager.getInstance().getUserInfo();
            String account = info == null ? "" : info.jid;
            // A call only starts while the connection reports authenticated; otherwise a
            // bad-connection toast is shown and nothing else happens.
            if (!n_2.w().isAuthenticated()) {
                Toast.makeText(context, context.getResources().getString(R.string.bad_internet_connection),
                        Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, MiLiveActivity.class);
                intent.putExtra("EXTRA_ACCOUNT", account);
                intent.putExtra("EXTRA_CONTACT", contact);
                intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
                intent.putExtra("EXTRA_CONVER_STATE", CallState.CALL);
                intent.putExtra("source", source);
                intent.putExtra("root", callRoot);
                intent.putExtra("anchor_grade", anchorGrade);
                intent.putExtra("superstar", superstarLevel);
                intent.putExtra("story_id", callStoryName);
                intent.putExtra("step", step);
                intent.putExtra("price", callPrice);
                // The call screen gets the caller, contact, video stream, call state, source and
                // root, plus the anchor grade, superstar level, story fields and price.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    public int getAnchorGrade() {
        return 0;
    }

    public int getSuperstarLevel() {
        return 0;
    }

    public final int getKeyboardHeight() {
        return UIHelper.ensureKeyboardHeight("default");
    }

    /**
     * Does nothing when the layout already has the keyboard height; otherwise it sets that height,
     * a wrap-content width and a top padding of the same height.
     */
    public final void adjustKeyboardLayout(FrameLayout layout) {
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (layoutParams.height != getKeyboardHeight()) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = getKeyboardHeight();
            layout.setPadding(0, getKeyboardHeight(), 0, 0);
        }
    }

    /**
     * Returns the bottom row only when the list has at least two items; a missing adapter, a
     * shorter list or any error gives null.
     */
    public static MessageItem getLastMessage(MiAbsMessageFragment fragment) {
        try {
            ChatMessageAdapter listAdapter = fragment.adapter;
            if (listAdapter != null) {
                List<Object> items = listAdapter.items;
                if (items != null && items.size() > 1) {
                    ChatMessageAdapter messageAdapter = fragment.adapter;
                    return messageAdapter.getItem(messageAdapter.items.size() - 1);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Sends a send-result event for the row's type index; each case casts the row to the class its
     * gift, price or text fields come from, and indexes with no case send nothing.
     */
    public static void trackMessageSend(MiAbsMessageFragment fragment, String status, String msg, MessageItem item, boolean fromResend) {
        int type = item.type.getIndex();
        switch (type) {
            case 72:
                CallEvent callEvent = (CallEvent) item;
                // A resend is reported as "resend" first, then a gift asked for by the star,
                // otherwise the gift button.
                String source = fromResend ? "resend" : (callEvent.askFor ? "star_ask_for_gifts" : "gift_button");
                AnalyticsEvents.trackChatroomSendMessage("gift", fragment.vipStatus, "", callEvent.giftTitle,
                        callEvent.giftId, status, msg, fragment.sessionStartTime, fragment.userJid, fragment.targetJid,
                        callEvent.giftPrice, 0, source, fragment.getAnchorGrade(), fragment.getSuperstarLevel());
                break;

            case 42:
                ImageMessage mi = (ImageMessage) item;
                AnalyticsEvents.trackChatroomMessage("image", fragment.vipStatus, "", "", "", status,
                        msg, fragment.sessionStartTime, fragment.userJid, fragment.targetJid, mi.payPrice, 0, fragment.getAnchorGrade(), fragment.getSuperstarLevel());
                break;

            case 52:
                ChatMessage3 cm = (ChatMessage3) item;
                AnalyticsEvents.trackChatroomMessage("short_video", fragment.vipStatus, "", "", "", status,
                        msg, fragment.sessionStartTime, fragment.userJid, fragment.targetJid, cm.payPrice, 0, fragment.getAnchorGrade(), fragment.getSuperstarLevel());
                break;

            case 62:
                CategoryItem categoryItem = (CategoryItem) item;
                AnalyticsEvents.trackChatroomMessage("emoji", fragment.vipStatus, categoryItem.text, "", "", status,
                        msg, fragment.sessionStartTime, fragment.userJid, fragment.targetJid, 0, 0, fragment.getAnchorGrade(), fragment.getSuperstarLevel());
                break;

            case 111:
                AnalyticsEvents.trackChatroomMessage("invite_video_chat", fragment.vipStatus, "", "", "", status,
                        msg, fragment.sessionStartTime, fragment.userJid, fragment.targetJid, 0, AccountHelper.getInstance().getInviteVideoCount(),
                        fragment.getAnchorGrade(), fragment.getSuperstarLevel());
                break;

            case 502:
                ChatMessage starMessage = (ChatMessage) item;
                AnalyticsEvents.trackChatroomMessage("star_ask_for_gifts", fragment.vipStatus, "", starMessage.giftTitle,
                        starMessage.giftId, status, msg, fragment.sessionStartTime, fragment.userJid, fragment.targetJid,
                        starMessage.giftPrice, 0, fragment.getAnchorGrade(), fragment.getSuperstarLevel());
                break;

            case 12:
                AnalyticsEvents.trackChatroomMessage("text", fragment.vipStatus, "", "", "", status,
                        msg, fragment.sessionStartTime, fragment.userJid, fragment.targetJid, 0, 0, fragment.getAnchorGrade(), fragment.getSuperstarLevel());

                break;

            case 22:
                AnalyticsEvents.trackChatroomMessage("voice", fragment.vipStatus, "", "", "", status,
                        msg, fragment.sessionStartTime, fragment.userJid, fragment.targetJid, 0, 0, fragment.getAnchorGrade(), fragment.getSuperstarLevel());
                break;

        }
    }

    /**
     * Plays a prop's animation in the subclass's thumbnail view; if loading throws, that view is
     * hidden instead.
     */
    public final void playProp(VCProto.VPBProp toPlay) {
        try {
            ThumbnailLoader.load(getThumbnailView(), toPlay);
        } catch (Exception e) {
            e.printStackTrace();
            getThumbnailView().setVisibility(View.GONE);

        }
    }

    /**
     * Builds the first page's rows: a date divider goes before the first message and before each
     * message more than one minute from the one before it; tips may then be added at the top.
     */
    public static ArrayList<MessageItem> buildMessageList(MiAbsMessageFragment fragment, List<MessageItem> messages) {
        ArrayList<MessageItem> arrayList = new ArrayList<>();
        arrayList.addAll(messages);

        boolean freeMessageEnabled = true;
        long lastDate = 0;
        // Example with messages at 0 s, 30 s and 120 s: the dividers go before the first and
        // third, giving divider, m0, m1, divider, m2.
        for (int i = 0; i < messages.size(); i++) {
            if (i == 0) {
                lastDate = messages.get(i).getMessage().getDate().a;
                arrayList.add(arrayList.indexOf(messages.get(i)), createDateDivider(lastDate));
                //冷却1min以内时间戳不显示
            } else {
                long date = messages.get(i).getMessage().getDate().a;
                freeMessageEnabled = true;
                // The gap is measured from the previous message, not from the last divider, so a
                // steady chat with 50 s gaps gets no divider after the first.
                if (Math.abs(lastDate - date) <= 60 * 1000) {
                    freeMessageEnabled = false;
                }
                if (freeMessageEnabled) {
                    arrayList.add(arrayList.indexOf(messages.get(i)), createDateDivider(date));
                }
                lastDate = date;
            }
        }
        //如果免费消息
        freeMessageEnabled = false;
        // The free-message tip needs both the fragment's own flag and a non-VIP user with a
        // free-message balance above 0.
        if (!AccountHelper.getInstance().isVip() && AccountHelper.getInstance().getFreeMsgsBalance() > 0) {
            freeMessageEnabled = true;
        }

        // Inserted at index 0 above the first divider; the story id and name go into the tip.
        if (fragment.isFreeMessageEnabled() && freeMessageEnabled) {
            FreeMessageTip messageTip = new FreeMessageTip();
            messageTip.index = fragment.storyId;
            messageTip.label = fragment.storyName;
            arrayList.add(0, messageTip);
            AnalyticsEvents.trackSimpleEvent("event_chatroom_free_message_dialog_show");
        }

        boolean isVip = AccountHelper.getInstance().isVip();
        int freeMessageBalance = AccountHelper.getInstance().getFreeMsgsBalance();
        int inviteCount = AccountHelper.getInstance().getInviteVideoCount();

        // The invite row is added once per fragment, since starInviteMessage stays set, and goes
        // at index 0 above any free-message tip; the role check compares with the fixed value 101.
        if (fragment.isInviteEnabled() && inviteCount > 0 && fragment.starInviteMessage == null
                && SessionManager.getInstance().getRole() != 101) {
            fragment.starInviteMessage = new StarInviteMessage();
            arrayList.add(0, fragment.starInviteMessage);
            AnalyticsEvents.trackSimpleEvent("event_star_invite_video_show");
        }
        fragment.isInviteEnabled();
        return arrayList;
    }

    public void onMessageSendingDone() {
    }


    /** The picker's callback: the picked picture or video comes back to this fragment. */
    public static final class MessageFragmentSender implements PickMediaDialogFragment.PickCallback {
        public final MiAbsMessageFragment fragment;

        public MessageFragmentSender(MiAbsMessageFragment fragment) {
            this.fragment = fragment;
        }
    }
}
