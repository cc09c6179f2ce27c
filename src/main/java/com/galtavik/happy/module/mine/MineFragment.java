/*
 * Profile screen for the signed-in user, built on MineFragment2. It adds a top fans strip, the
 * manager conversation with its unread count, an age and charms header, and a work info dialog.
 * initViews registers the fragment as a thread listener and onDestroy removes it; in between,
 * thread events for the manager's conversation keep the unread badge current. Loading user data
 * also looks up the manager's thread off the main thread and then loads its conversation into
 * currentManager. The manager entry and the thread callbacks depend on that field. Several
 * overridden hooks start other activities: the work report, top fans and manager chat screens.
 */
package com.galtavik.happy.module.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import account.SessionManager;

import app.analytics.AnalyticsEvents;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.MiMessageChatActivity;
import com.galtavik.happy.module.messages.MessagesFragment;
import com.galtavik.happy.ui.widgets.WorkInfoDialog;
import com.galtavik.happy.utility.TimeUtils;
import com.galtavik.happy.utility.UIHelper;

import conversation.ConversationModel;

import app.chat.message2.MessageModule;
import app.chat.message2.MessageSenderFactory;

import chat.thread.DataProvider;
import chat.thread.ThreadListener;

public class MineFragment extends MineFragment2 implements ThreadListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Set from the main info reply. While it is null, clicking the status item only shows a
     * loading toast.
     */
    public VCProto.WorkInfo workInfo;
    /**
     * Stays null when there is no manager jid or the lookup fails. Then the manager entry does
     * nothing and thread events are ignored.
     */
    public ConversationModel currentManager;
    /**
     * 未读消息更新监听器
     */
    public MessagesFragment.UnreadCountListener messageListener;

    @Override
    public final void onSettingsChanged() {
        Context activity = getActivity();
        int tab = MiWorkReportActivity.DEFAULT_TAB;
        activity.startActivity(new Intent(activity, MiWorkReportActivity.class));
    }

    @Override
    public final void initViews() {
        // This registration is paired with the removal in onDestroy; without that removal the
        // provider would keep calling this fragment.
        DataProvider.getInstance().getObserver().listeners.add(this);
        super.initViews();

        binding.bottomLayout.setVisibility(View.GONE);
        binding.infoLayout.setVisibility(View.VISIBLE);
        // Role 101 hides the status item and shows the top divider; every other role sees the
        // status item instead.
        if (SessionManager.getInstance().getRole() == 101) {
            binding.statusItem.setVisibility(View.GONE);
            binding.topDivider.setVisibility(View.VISIBLE);
        } else {
            binding.statusItem.setVisibility(View.VISIBLE);
            binding.topDivider.setVisibility(View.GONE);
        }
        // Clicking the status item runs onPageShown, which opens the work info dialog.
        binding.statusItem.setOnClickListener(v -> onPageShown()); // her work info
    }

    @Override
    public final void loadUserData() {
        super.loadUserData();
        LifecycleTransformer owner = getAnchor();
        TopFansCallback callback = new TopFansCallback(this);
        addCallback(callback);
        // TopFansCallback fills the fans avatar strip when this request succeeds.
        ApiProvider.requestTopFans(owner, 0, callback);

        // 加载经理的会话
        String managerJid = SessionManager.getInstance().getManagerJid();
        // The lookup is skipped entirely when the session has no manager jid, so currentManager
        // stays null.
        if (!TextUtils.isEmpty(managerJid)) {
            MessageModule.getInstance().getMessageSender();
            // The lookup runs on the io scheduler and is observed on the main thread, where
            // ThreadIdConsumer starts the conversation query. Errors are swallowed by
            // ErrorIgnoringConsumer, leaving currentManager null.
            Single source = MessageSenderFactory.createLoader(managerJid).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            Single task = new SingleObserveOn<>(source, mainScheduler);
            ThreadIdConsumer consumer = new ThreadIdConsumer(this);
            ErrorIgnoringConsumer error = new ErrorIgnoringConsumer();
            task.subscribe(new ConsumerSingleObserver<>(consumer, error));
        }

        // Bottom padding is added to the stats list only when the session allows editing work.
        if (SessionManager.canEditWork()) {
            UIHelper.addPaddingBottom4List(binding.statsLayout);
        }
    }

    @Override
    public final void updateAccountInfo(VCProto.AccountInfo response) {
        // A null reply leaves the header untouched; charms are written only when the anchor
        // account is present.
        if (response == null) return;
        binding.header.idText.setText("ID:" + response.id);
        if (response.anchorAccount != null) {
            long value = response.anchorAccount.charms;
            binding.header.charmsText.setText(String.valueOf(value));
        }
    }

    @Override
    public final void updateAgeInfo(VCProto.MainInfoResponse response) {
        if (response == null || userProfile == null) return;
        // Age comes from the reply's serverTime and the profile birthday; a result of 0 hides the
        // age view rather than showing 0.
        int age = TimeUtils.calculateAge(response.serverTime, userProfile.getBirthday());
        if (age == 0) {
            binding.header.ageText.setVisibility(View.GONE);
        } else {
            binding.header.ageText.setVisibility(View.VISIBLE);
            binding.header.ageText.setText(String.valueOf(age));
        }
        // Because of the early return, workInfo is refreshed only when both the reply and
        // userProfile are non-null.
        workInfo = response.workInfo;
    }

    public final void updateUnreadCount(int unreadCount) {
        binding.messageItem.updateUnread(unreadCount);
        if (messageListener != null) {
            // The same count is forwarded to the messages listener, if one is set, with 4 as the
            // second argument.
            messageListener.onUnreadMessageCountUpdate(unreadCount, 4);
        }
    }

    @Override
    public final void onPageShown() {
        // 检测工作信息
        if (workInfo != null) {
            WorkInfoDialog dialog = new WorkInfoDialog(getActivity());
            dialog.bindWorkInfo(workInfo, new ReportDialogListener(this));
            dialog.show();
        } else {
            // With no workInfo loaded yet, a short loading toast is shown instead of the dialog.
            Toast.makeText(getActivity(), R.string.loading, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRefreshed() {
        // Nothing happens until the manager conversation has been loaded.
        if (currentManager == null) return;
        Context activity = getActivity();
        String managerJid = currentManager.jid;
        int source = MiMessageChatActivity.DEFAULT_MODE;
        Intent intent = new Intent(activity, MiMessageChatActivity.class);
        // Opens the chat with the manager's jid and an empty SOURCE extra, then records the click
        // event.
        intent.putExtra("TARGET_JID", managerJid);
        intent.putExtra("SOURCE", "");
        activity.startActivity(intent);
        AnalyticsEvents.trackSimpleEvent("event_my_manager_click");
    }

    @Override
    public final void onThreadAdded(ConversationModel conversation) {
        // Only events for the manager's conversation, matched by jid, update the badge; the
        // conversation's flags are used as the unread count.
        if (conversation != null && currentManager != null) {
            if (TextUtils.equals(conversation.jid, currentManager.jid)) {
                updateUnreadCount(conversation.flags);
            }
        }
    }

    @Override
    public final void onPaused() {
        Context activity = getActivity();
        int size = MiTopFansActivity.DEFAULT_PAGE_SIZE;
        // Opens the top fans screen.
        activity.startActivity(new Intent(activity, MiTopFansActivity.class));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters from the thread provider and drops the messages listener, so neither keeps
        // calling into the destroyed fragment.
        DataProvider.getInstance().getObserver().listeners.remove(this);
        messageListener = null;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public final void onThreadUpdated(ConversationModel thread) {
        if (thread != null && currentManager != null) {
            if (TextUtils.equals(thread.jid, currentManager.jid)) {
                updateUnreadCount(thread.flags);
            }
        }
    }

    @Override
    public final void onMainInfo(VCProto.MainInfoResponse result) {
        updateAgeInfo(result);

        // An editStatus of 1 triggers a full reload of user data, including top fans and the
        // manager lookup.
        if (result != null && result.workInfo != null //
                && result.workInfo.editStatus == 1) {
            loadUserData();
        }
    }
}
