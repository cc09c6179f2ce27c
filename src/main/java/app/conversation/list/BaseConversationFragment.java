/*
 * Shared behaviour for the conversation list tabs. initViews registers the fragment with the
 * thread data provider and the listener registry, binds the adapter from the subclass
 * getPresenter, and calls loadThread; onDestroy undoes the registrations. Thread add and update
 * events go to the subclass updateItem unless they belong to the manager jid. Deletes run through
 * deleteConversation, and DeleteConversationCallback then calls removeItemAt. refreshOnlineStatus
 * is throttled by INTERVAL against lastLoadTime, and loadDisposable keeps at most one status
 * request alive.
 */
package app.conversation.list;

import account.SessionManager;
import app.chat.message2.MessageModule;
import app.chat.message2.MessageSenderFactory;
import app.databinding.BaseBinding;
import app.databinding.ListRefreshBindingBase;
import app.listeners2.ListenerRegistry;
import badge.ConversationBadge;
import base.BaseBindingFragment;
import chat.thread.DataProvider;
import chat.thread.ThreadListener;
import config.AppConfig;
import conversation.ConversationModel;
import listener.OnMessageClickActionListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.activity.n_2;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiListFunction;
import com.galtavik.happy.module.api.ApiRequest;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.MiMessageChatActivity;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseConversationFragment extends BaseBindingFragment<ListRefreshBindingBase> implements OnMessageClickActionListener, ThreadListener, ItemListView, ListenerRegistry.Callback {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Created lazily by the subclass getPresenter. Methods that read adapter.items directly assume
     * getPresenter has already run, which initViews does when it sets the RecyclerView adapter.
     */
    public ui.gift.GiftAdapterRegistry adapter;
    /**
     * Throttle window in seconds, compared with the time elapsed since lastLoadTime.
     */
    protected final long INTERVAL = 10;
    public BaseBinding popupBinding;
    public PopupWindow deletePopup;
    /**
     * The running online-status request, kept so a newer request or onDestroy can dispose it.
     */
    public LambdaObserver loadDisposable;
    /**
     * Stamped when a status refresh starts. A value of 0 makes the elapsed time huge, so the first
     * refreshList always passes the check.
     */
    public long lastLoadTime = 0;
    /**
     * Optional outside listener; the RecyclerView listener added in initViews forwards
     * scroll-state changes only while this is non-null, so it can be set or cleared at any time.
     */
    public RecyclerView.OnScrollListener scrollListener;

    @Override
    public void initViews() {
        // Added only once, like the registry below, so a second setupViews on the same
        // instance does not register it twice here.
        if (!DataProvider.getInstance().getObserver().listeners.contains(this)) {
            DataProvider.getInstance().getObserver().listeners.add(this);
        }
        ArrayList listeners = ListenerRegistry.getInstance().listeners;
        if (!listeners.contains(this)) {
            listeners.add(this);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(getPresenter());
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
        binding.emptyView.hideRetry();
        binding.emptyView.setEmptyText(getString(R.string.reward_sms_empty));
        // The empty view is configured first so that updateEmptyState has text to show once
        // loading fills or empties the list.
        loadThread();
        UIHelper.addPaddingBottom4List(binding.recyclerView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the becoming-visible transition refreshes, and refreshList throttles that, so
        // flipping between tabs does not send a request each time.
        if (isVisibleToUser) {
            refreshList();
        }
    }

    @Override
    public final void refreshList() {
        // abs keeps the span positive if the clock moves backwards. With a refresh at time t, a
        // call at t+9.9 s truncates to 9 seconds and is skipped, while a call at t+10 s gives 10
        // and refreshes.
        long span = Math.abs(System.currentTimeMillis() - lastLoadTime);
        long interval = TimeUnit.MILLISECONDS.toSeconds(span);
        if (interval >= INTERVAL) {
            refreshOnlineStatus();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    /**
     * Only ConversationModel rows with a loaded profile open a chat; other row types, or a
     * detached fragment, do nothing. The extras carry the grade, star flag and prices currently
     * held on the model.
     */
    public final void openChat(Object item) {
        if (item instanceof ConversationModel) {
            ConversationModel data = (ConversationModel) item;
            UserProfile profile = data.profile;
            if (profile != null && getContext() != null) {
                Context context = getContext();
                Intent intent = new Intent(context, MiMessageChatActivity.class);
                intent.putExtra("TARGET_JID", profile.getJId());
                intent.putExtra("SOURCE", "message");
                intent.putExtra("root", "message");
                intent.putExtra("superstar", data.superstar);
                intent.putExtra("grade", data.grade);
                intent.putExtra("msg_chat_price", data.msgChatPrice);
                intent.putExtra("vip_chat_price", data.vipChatPrice);
                intent.putExtra("video_chat_price", data.videoChatPrice);
                context.startActivity(intent);
            }
        }
    }

    public final void deleteConversation(ConversationModel conversation) {
        // The delete runs on the io scheduler and its result arrives on the main thread, because
        // the callback changes the adapter and views.
        n_2.Y().deleteThread(conversation.getThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteConversationCallback(this, conversation));
    }

    /**
     * Returns the first index whose profile jid matches, or -1. Rows without a profile are
     * skipped, unlike getItem, which compares the model's own jid field.
     */
    public final int indexOfJid(String jid) {
        for (int i = 0; i < getConversationItems().size(); i++) {
            Object data = getConversationItems().get(i);
            if (data instanceof ConversationModel) {
                UserProfile profile = ((ConversationModel) data).profile;
                if (profile != null && TextUtils.equals(jid, profile.getJId())) {
                    return i;
                }
            }
        }
        return -1;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registrations made in initViews so the shared listener lists stop calling a
        // destroyed fragment; the pending status request is cancelled too.
        DataProvider.getInstance().getObserver().listeners.remove(this);
        ListenerRegistry.getInstance().listeners.remove(this);
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onThreadAdded(ConversationModel conversation) {
        // Threads of the manager account are ignored here, so they never enter the list through
        // these events.
        if (conversation != null && !TextUtils.equals(conversation.jid, SessionManager.getInstance().getManagerJid())) {
            updateItem(conversation);
        }
    }

    @Override
    public final void onThreadUpdated(ConversationModel conversation) {
        if (conversation != null && !TextUtils.equals(conversation.jid, SessionManager.getInstance().getManagerJid())) {
            updateItem(conversation);
        }
    }

    @SuppressLint("CheckResult")
    public void loadThread() {
        String userJid = AppConfig.instance.getJid();
        if (!TextUtils.isEmpty(userJid)) {
            MessageSenderFactory sender = MessageModule.getInstance().getMessageSender();
            Single threadSource = MessageSenderFactory.createLoader(userJid).subscribeOn(Schedulers.io());
            Single threadSingle = new SingleObserveOn<>(threadSource, AndroidSchedulers.mainThread());
            Consumer onLoaded = dbThread -> loadData();
            Consumer onFailed = throwable -> loadData();
            threadSingle.subscribe(new ConsumerSingleObserver<>(onLoaded, onFailed));
        }
    }


    public final void notifyDataChanged() {
        // Skips the redraw once the fragment is detached or its activity is finishing, for example
        // when an async result arrives late; isAdded is checked before getActivity is used.
        if (isAdded() && !getActivity().isFinishing()) {
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    public final void removeItemAt(int index) {
        // An out-of-range index, including -1 from indexOf on an item that is not listed, is
        // ignored, so callers can pass an indexOf result straight in. The badge is recomputed
        // after each removal.
        if (index >= 0 && index < getConversationItems().size()) {
            adapter.items.remove(index);
            adapter.notifyItemRemoved(index);
            updateEmptyState();
            ConversationBadge.getInstance().refreshBadge();
        }
    }


    @Override
    public final void onResult(String jid) {
        // Called with a jid; one that is empty or not in the list is ignored, otherwise the row is
        // deleted just as from the popup.
        if (!TextUtils.isEmpty(jid)) {
            ConversationModel model = (ConversationModel) getItem(jid);
            if (model != null) {
                deleteConversation(model);
            }
        }
    }


    public final void showDeletePopup(final ConversationModel conversation, View anchorView) {
        // The popup and its binding are created once and reused. The dismiss listener and the
        // click handler are replaced on every call so they refer to the current anchor and
        // conversation.
        if (deletePopup == null) {
            popupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popwindow_delete_conversation, null, false);
            deletePopup = new PopupWindow(
                    popupBinding.getRoot(),
                    DeviceUtils.dpToPx(getContext(), 110),
                    DeviceUtils.dpToPx(getContext(), 48));
            deletePopup.setBackgroundDrawable(new ColorDrawable(0));
            deletePopup.setFocusable(true);
            deletePopup.setOutsideTouchable(true);
            deletePopup.update();
        }
        deletePopup.setOnDismissListener(new DismissListener(anchorView));
        popupBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletePopup.dismiss();
                deleteConversation(conversation);
            }
        });
        // The anchor stays disabled while the popup is open and DismissListener enables it again,
        // so the same row cannot raise a second popup meanwhile.
        anchorView.setEnabled(false);
        int[] locations = new int[2];
        anchorView.getLocationOnScreen(locations);
        // x is half the anchor's width rather than its screen x, while y is the anchor's bottom
        // edge on screen. For an anchor at screen (0, 400) that is 720 wide and 120 tall, the
        // popup opens at (360, 520).
        locations[0] = anchorView.getMeasuredWidth() / 2;
        locations[1] += anchorView.getMeasuredHeight();
        deletePopup.showAtLocation(anchorView, Gravity.START | Gravity.TOP, locations[0], locations[1]);
    }

    public final void updateEmptyState() {
        if (getConversationItems().isEmpty()) {
            binding.emptyView.showEmptyData();
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    public final void updateRewardStatus(VCProto.RewardSMSStatus status) {
        // A jid that is not listed gives -1 and changes nothing.
        int index = indexOfJid(status.userJid);
        if (index >= 0 && index < getConversationItems().size()) {
            ConversationModel data = (ConversationModel) getConversationItems().get(index);
            // Level 4 with status 3 sets the count to 0; any other pair stores
            // SessionManager.getRewardIncome for the level in unreadCount.
            boolean resetUnread = status.level == 4 && status.status == 3;
            int unread = resetUnread ? 0 : SessionManager.getRewardIncome(status.level);
            data.unreadCount = unread;
            getPresenter().notifyItemChanged(index);
        }
    }


    /**
     * This is the same list as adapter.items once getPresenter has created the adapter, so changes
     * made through either one are seen by both.
     */
    public final List<Object> getConversationItems() {
        return getPresenter().items;
    }

    /**
     * Matches on the model's jid field, not its profile, and returns the stored instance so the
     * caller can find its index in the list.
     */
    public final ConversationModel findConversation(ConversationModel conversation) {
        for (int i = 0; i < adapter.items.size(); i++) {
            Object data = adapter.items.get(i);
            if (data instanceof ConversationModel) {
                ConversationModel item = (ConversationModel) data;
                if (TextUtils.equals(conversation.jid, item.jid)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Returns null for an empty jid, for an adapter that is missing or empty, or when no row's jid
     * field matches.
     */
    private ConversationModel getItem(String jid) {
        if (!TextUtils.isEmpty(jid)) {
            ConversationModel model = null;
            if (adapter != null && adapter.items != null && adapter.items.size() > 0) {
                for (Object obj : adapter.items) {
                    if (obj instanceof ConversationModel) {
                        model = (ConversationModel) obj;
                        if (TextUtils.equals(model.jid, jid)) {
                            return model;
                        }
                    }
                }
            }
        }
        return null;
    }

    public final void refreshOnlineStatus() {
        // Returns early when views are not bound or the list is empty. lastLoadTime is stamped
        // before the request, so the throttle counts from the start of a request whether or not it
        // succeeds.
        if (binding == null) {
            return;
        }
        if (getPresenter() == null || getPresenter().items.isEmpty()) {
            return;
        }
        lastLoadTime = System.currentTimeMillis();
        // Disposing the earlier request first means only the latest one delivers a result.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // The whole current item list is emitted once and passed through ApiListFunction and then
        // ApiRequest before the subscriber handles the result.
        Observable source = Observable.just(getPresenter().items);
        loadDisposable = (LambdaObserver) new ObservableMap<>(source, new ApiListFunction(2))
                .flatMap(new ApiRequest(this, 3))
                .subscribe(new com.facebook.login.n_2(this, 26), new com.facebook.t_2(25), Functions.EMPTY_ACTION);
    }


}
