/*
 * Shows the conversation list with pull-to-refresh and fills in its items in two chained network
 * steps. loadData reads the thread list from a ThreadListSubscriber observable, sorts it with
 * ThreadComparator and puts the shared header item first before filling the adapter.
 * fetchAccountInfo then looks up account data for the listed jids and sets each conversation's VIP
 * flag, level and muted state. Next, fetchRewardStatus asks for the reward status of unmuted user
 * jids, rewrites unread counts and hands the rewarded conversations to a parent MessagesFragment.
 * The account step has to run first because the reward step skips the conversations it marked
 * muted.
 */
package app.conversation.list;

import app.databinding.ListRefreshBindingBase;
import app.status.OnlineStatusTarget;

import account.AccountHelper;
import account.SessionManager;

import adapter.MatchAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import chat.thread.DataProvider;
import chat.thread.HeaderFirstComparator;
import chat.thread.ThreadComparator;
import chat.thread.ThreadListSubscriber;

import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.messages.MessagesFragment;

import app.action.ChatConfig;
import config.AppConfig;

import conversation.ConversationModel;
import shop.catalog.HeaderItem;

import badge.ConversationBadge;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableMap;

import ui.gift.ApiExecutor;
import ui.gift.GiftAdapterRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ContactListFragment extends BaseConversationFragment {
    /**
     * One request object is reused by every account lookup; each fetchAccountInfo call puts
     * targetJid and action into this same instance again instead of building a new one.
     */
    public final RequestParams requestParams = new RequestParams();
    /**
     * Header entry that loadData places at index 0 of every list it hands to the adapter.
     */
    public final HeaderItem listData = new HeaderItem();
    public static final int DEFAULT_VALUE = 0;

    /**
     * Passes a reward list on only when the parent is a MessagesFragment; for any other parent the
     * list is dropped. Callers pass an empty list to clear the parent's rewards on failure or when
     * there is nothing to ask for.
     */
    public final void forwardToParent(ArrayList<ConversationModel> arrayList) {
        if (this.getParentFragment() instanceof MessagesFragment) {
            ((MessagesFragment) this.getParentFragment()).setRewardConversations(arrayList);
        }
    }

    /**
     * Builds the jid array for the reward request from ConversationModel entries that have a
     * profile, a non-empty jid starting with user in any case, and are not muted. Collection stops
     * once 200 ids are gathered.
     */
    public final void fetchRewardStatus(final List<Object> list) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ConversationModel) {
                ConversationModel conversationModel = (ConversationModel) list.get(i);
                if (conversationModel.profile != null) {
                    String jId = conversationModel.profile.getJId();
                    if (!TextUtils.isEmpty(jId) && jId.toLowerCase().startsWith("user") && !conversationModel.muted) {
                        arrayList.add(jId);
                        if (arrayList.size() >= 200) {
                            break;
                        }
                    }
                }
            }
        }
        String[] strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
        // With no eligible jid no request is sent, and the parent receives an empty reward list.
        if (strArr.length == 0) {
            forwardToParent(new ArrayList());
            return;
        }
        // The request is bound to this fragment's lifecycle, and both callbacks stop the refresh
        // spinner.
        ApiExecutor.executeWithLifecycle(ApiProvider.requestRewardSMSStatus(strArr), this, new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                VCProto.RewardSMSStatusResponse rewardSMSStatusResponse = (VCProto.RewardSMSStatusResponse) obj;
                ((ListRefreshBindingBase) binding).refreshLayout.setRefreshing(false);
                // Any status other than 1, or a missing status array, clears the parent's rewards.
                if (rewardSMSStatusResponse.status != 1 || rewardSMSStatusResponse.rewardSMSStatus == null) {
                    forwardToParent(new ArrayList());
                    return;
                }
                List conversationItems = getConversationItems();
                VCProto.RewardSMSStatus[] rewardSMSStatusArr = rewardSMSStatusResponse.rewardSMSStatus;
                ArrayList rewardConversations = new ArrayList();
                // The match runs over the first 200 items of the current list, header included,
                // not over the ids that were sent, so conversations further down stay unchanged.
                int min = Math.min(conversationItems.size(), 200);
                for (int i2 = 0; i2 < min; i2++) {
                    if (conversationItems.get(i2) instanceof ConversationModel) {
                        ConversationModel conversationModel = (ConversationModel) conversationItems.get(i2);
                        // There is no break after a match, so a jid that appears more than once in
                        // the response is applied each time and can add the same conversation
                        // again.
                        for (VCProto.RewardSMSStatus rewardSMSStatus : rewardSMSStatusArr) {
                            if (conversationModel.profile != null && TextUtils.equals(conversationModel.profile.getJId(), rewardSMSStatus.userJid)) {
                                // Example: level 4 with status 3 sets unreadCount to 0 and keeps
                                // the conversation out of the reward list; level 2 with status 1
                                // sets unreadCount to SessionManager.getRewardIncome(2) and adds
                                // it.
                                boolean z = rewardSMSStatus.level == 4 && rewardSMSStatus.status == 3;
                                conversationModel.unreadCount = z ? 0 : SessionManager.getRewardIncome(rewardSMSStatus.level);
                                if (!z) {
                                    rewardConversations.add(conversationModel);
                                }
                            }
                        }
                    }
                }
                notifyDataChanged();
                if (getParentFragment() instanceof MessagesFragment) {
                    ((MessagesFragment) getParentFragment()).setRewardConversations(rewardConversations);
                }
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                ((ListRefreshBindingBase) binding).refreshLayout.setRefreshing(false);
                forwardToParent(new ArrayList());
            }
        });
    }

    /**
     * Collects jids starting with user or anchor, in any case, from the given list and asks the
     * account service about them. That list may be the whole list or the single item from
     * updateItem. On success only entries of the given list are updated and then the reward step
     * runs over the whole current list; on error the code goes straight to the reward step.
     */
    public final void fetchAccountInfo(final List<Object> list) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ConversationModel) {
                ConversationModel conversationModel = (ConversationModel) list.get(i);
                if (conversationModel.profile != null) {
                    String jId = conversationModel.profile.getJId();
                    if (!TextUtils.isEmpty(jId)) {
                        String lowerCase = jId.toLowerCase();
                        if (lowerCase.startsWith("user") || lowerCase.startsWith("anchor")) {
                            arrayList.add(jId);
                        }
                    }
                }
            }
        }
        String[] strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
        if (strArr.length > 0) {
            RequestParams requestParams2 = this.requestParams;
            requestParams2.put("targetJid", strArr);
            requestParams2.put("action", ChatConfig.typeVoiceIndex);

            ApiExecutor.execute(ApiProvider.requestAccountService(requestParams2), new Consumer() {
                @Override
                public final void accept(Object obj) throws Exception {
                    VCProto.AccountServiceResponse response = (VCProto.AccountServiceResponse) obj;
                    ((ListRefreshBindingBase) binding).refreshLayout.setRefreshing(false);
                    // A status other than 1 only stops the spinner, and the reward step is not
                    // started.
                    if (response.status == 1) {
                        List accountInfos = Arrays.asList(response.accountInfo);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) != null && list.get(i) instanceof ConversationModel) {
                                ConversationModel conversationModel = (ConversationModel) list.get(i);
                                UserProfile profile = conversationModel.profile;
                                if (profile != null) {
                                    String jId = profile.getJId();
                                    VCProto.UserAccount account = null;
                                    // Linear search for the account matching this jid. A
                                    // conversation with no match keeps account null, so it is
                                    // shown as non-VIP and unmuted.
                                    for (int j = 0; j < accountInfos.size(); j++) {
                                        VCProto.AccountInfo accountInfo = (VCProto.AccountInfo) accountInfos.get(j);
                                        if (TextUtils.equals(accountInfo.jid, jId)) {
                                            account = accountInfo.userAccount;
                                            break;
                                        }
                                    }
                                    profile.setVip(account != null && account.isVip);
                                    conversationModel.userLevel = AccountHelper.getLevel(account);
                                    // A paid account marks the conversation muted and zeroes its
                                    // unread count, which also leaves it out of the later reward
                                    // request.
                                    conversationModel.muted = account != null && account.paid;
                                    if (account != null && account.paid) {
                                        conversationModel.unreadCount = 0;
                                    }
                                }
                            }
                        }
                        // The reward step reads the muted flags set in the loop above, so it must
                        // come after that loop.
                        fetchRewardStatus(getConversationItems());
                        notifyDataChanged();
                    }
                }
            }, new Consumer() {
                @Override
                public final void accept(Object obj) throws Exception {
                    ((ListRefreshBindingBase) binding).refreshLayout.setRefreshing(false);
                    fetchRewardStatus(getConversationItems());
                }
            });
            // Returning here stops the no-jid path below from also running; that path stops the
            // spinner and still runs the reward step.
            return;
        }
        ((ListRefreshBindingBase) this.binding).refreshLayout.setRefreshing(false);
        fetchRewardStatus(getConversationItems());
    }

    @Override
    public final void initViews() {
        super.initViews();
        ((ListRefreshBindingBase) this.binding).refreshLayout.setEnabled(true);
        ((ListRefreshBindingBase) this.binding).refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        ((ListRefreshBindingBase) this.binding).refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reruns both network steps over the items already shown; the thread list
                // itself is not reloaded.
                fetchAccountInfo(getConversationItems());
            }
        });
    }

    @Override
    public final void onItemClick(Object obj) {
        openChat(obj);
    }

    @Override
    public final void onItemLongClick(View view, OnlineStatusTarget onlineStatusTarget) {
        // The long-pressed target must be a ConversationModel, otherwise the cast throws.
        showDeletePopup((ConversationModel) onlineStatusTarget, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ViewDataBinding v = this.binding;
        // The binding is checked for null before the recycler's child views are cleared.
        if (v != null) {
            ((ListRefreshBindingBase) v).recyclerView.removeAllViews();
        }
    }

    /**
     * Replaces the adapter entry matching the found conversation, or appends the new one, then
     * re-sorts with HeaderFirstComparator against the current user's jid and refreshes. Both paths
     * also start an account lookup for just this conversation, which finishes asynchronously after
     * the sort and refresh.
     */
    @Override
    public final void updateItem(ConversationModel conversationModel) {
        ArrayList arrayList = new ArrayList();
        ConversationModel findConversation = findConversation(conversationModel);
        if (findConversation == null) {
            this.adapter.items.add(conversationModel);
            arrayList.add(conversationModel);
            fetchAccountInfo(arrayList);
        } else {
            int indexOf = this.adapter.items.indexOf(findConversation);
            // indexOf returns -1 when the found object is no longer in items; the bounds check
            // then skips the replacement.
            if (indexOf >= 0 && indexOf < this.adapter.items.size()) {
                this.adapter.items.set(indexOf, conversationModel);
            }
            arrayList.add(conversationModel);
            fetchAccountInfo(arrayList);
        }
        List list = this.adapter.items;
        String str = AppConfig.instance.getJid();
        Collections.sort(list, new HeaderFirstComparator(str));
        this.notifyDataChanged();
    }

    /**
     * Shows the loader, then subscribes to the thread list mapped through sortFunction, tied to
     * this fragment's lifecycle. The loader is dismissed on both success and error.
     */
    @Override
    public final void loadData() {
        this.showLoading();

        DataProvider.getInstance().getStore();
        ThreadListSubscriber threadListSubscriber = new ThreadListSubscriber();
        ObservableCreate observableWrapper = new ObservableCreate<>(threadListSubscriber);
        // Sorts the threads and puts the header item first.
        Function sortFunction = new Function() {
            @Override
            public final Object apply(Object obj) throws Exception {
                List list = (List) obj;
                ArrayList arrayList = new ArrayList();
                String str = AppConfig.instance.getJid();
                // The incoming list is sorted in place before being copied in after the header.
                Collections.sort(list, new ThreadComparator(str));
                arrayList.add(ContactListFragment.this.listData);
                arrayList.addAll(list);
                return arrayList;
            }
        };

        ApiExecutor.executeWithLifecycle(
                new ObservableMap<>(observableWrapper, sortFunction), this, new Consumer() {
                    @Override
                    public final void accept(Object obj) throws Exception {
                        List list = (List) obj;
                        // The adapter is changed only while the fragment is attached and its
                        // activity is not finishing; fetchAccountInfo and dismissLoading run
                        // either way.
                        if (isAdded() && !getActivity().isFinishing()) {
                            adapter.items.clear();
                            adapter.items.addAll(list);
                            adapter.notifyDataSetChanged();
                            updateEmptyState();
                            ConversationBadge.getInstance().refreshBadge();
                        }
                        fetchAccountInfo(list);
                        dismissLoading();
                    }
                }, new Consumer() {
                    @Override
                    public final void accept(Object obj) throws Exception {
                        dismissLoading();
                    }
                });
    }

    @Override
    public final MatchAdapter getPresenter() {
        // Creates the adapter lazily on the first call and returns that same instance on later
        // calls.
        if (this.adapter == null) {
            this.adapter = new GiftAdapterRegistry(this);
        }
        return this.adapter;
    }
}
