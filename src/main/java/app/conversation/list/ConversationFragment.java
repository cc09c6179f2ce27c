/*
 * Main conversation tab. loadData reads the threads, drops those whose profile jid starts with
 * "user" or is blocked, sorts the rest and replaces the adapter contents, then fetches anchor
 * account info and online status. updateItem applies the same filter to single thread events, then
 * inserts or replaces the row by jid and re-sorts the list. fetchAnchorAccounts gathers up to 200
 * jids and hands the response to AnchorInfoCallback, which updates the rows in place.
 */
package app.conversation.list;

import adapter.MatchAdapter;
import app.action.ChatConfig;
import app.databinding.ListRefreshBindingBase;
import app.status.OnlineStatusTarget;
import chat.thread.HeaderFirstComparator;
import chat.thread.ThreadComparator;
import chat.thread.ThreadListSubscriber;
import config.AppConfig;
import conversation.ConversationModel;
import app.greet.LogErrorConsumer;
import ui.gift.ApiExecutor;
import ui.gift.GiftAdapterRegistry;

import android.text.TextUtils;
import android.view.View;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableMap;

public class ConversationFragment extends BaseConversationFragment {
    public static final int DEFAULT_SOURCE = 0;

    /**
     * A single params object is reused across requests, and each fetch overwrites its targetJid
     * and action keys.
     */
    public final RequestParams requestParams = new RequestParams();

    @Override
    public final void updateItem(ConversationModel conversation) {
        // A row whose profile jid starts with "user" (case-sensitive) or is blocked is dropped
        // before the list is touched; a row without a profile passes.
        boolean isAnchor = false;
        if (conversation.profile != null) {
            String anchorJid = conversation.profile.getJId();
            isAnchor = (!TextUtils.isEmpty(anchorJid) && anchorJid.startsWith("user"))
                    || ApiHelper.isBlocked(anchorJid);
        }
        if (isAnchor) {
            return;
        }
        long span = Math.abs(System.currentTimeMillis() - lastLoadTime);
        long interval = TimeUnit.MILLISECONDS.toSeconds(span);
        boolean loadIfStale = interval >= INTERVAL;
        // Online status is reloaded for new items, when stale, or for rows past the first 100
        boolean reload = true;
        ConversationModel store = findConversation(conversation);
        if (store == null) {
            adapter.items.add(conversation);
        } else {
            int index = adapter.items.indexOf(store);
            // When the last load is fresh (under INTERVAL seconds), the old online status is
            // copied onto the new object and a reload happens only at index 100 or later. For
            // example, a row at index 5 updated 3 s after a load keeps its status and sends no
            // request; a new row always reloads.
            if (!loadIfStale) {
                conversation.onlineStatus = store.onlineStatus;
                reload = index >= 100;
            }
            // Guards against -1, although store came from this list.
            if (index >= 0 && index < adapter.items.size()) {
                adapter.items.set(index, conversation);
            }
        }
        // The list is re-sorted after every change because a new or updated thread can move; the
        // comparator takes the current user's jid.
        Collections.sort(adapter.items, new HeaderFirstComparator(AppConfig.instance.getJid()));
        notifyDataChanged();
        // Account details are fetched for the whole list on each update, not only for the changed
        // row.
        fetchAnchorAccounts();
        if (reload) {
            refreshOnlineStatus();
        }
    }

    @Override
    public final void onItemClick(Object item) {
        openChat(item);
    }

    /**
     * Scans rows in order and collects non-empty profile jids whose lower-cased form starts with
     * "user" or "anchor", keeping each jid's original case.
     */
    public final void fetchAnchorAccounts() {
        final List<Object> data = getConversationItems();
        List<String> anchors = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof ConversationModel) {
                UserProfile profile = ((ConversationModel) data.get(i)).profile;
                if (profile != null) {
                    String jid = profile.getJId();
                    if (!TextUtils.isEmpty(jid)) {
                        String lowerJid = jid.toLowerCase();
                        boolean isAnchor = lowerJid.startsWith("user") || lowerJid.startsWith("anchor");
                        if (isAnchor) {
                            anchors.add(jid);
                        }
                    }
                }
            }
            // The check runs after each row, so the list stops at exactly 200 and later rows get
            // no account details from this call.
            if (anchors.size() >= 200) {
                break;
            }
        }
        String[] targets = anchors.toArray(new String[anchors.size()]);
        // No request is sent when no jid qualifies.
        if (targets.length > 0) {
            requestParams.put("targetJid", targets);
            requestParams.put("action", ChatConfig.typeVoiceIndex);
            ApiExecutor.execute(ApiProvider.requestAccountService(requestParams),
                    new AnchorInfoCallback(ConversationFragment.this, data),
                    new LogErrorConsumer());
        }
    }

    @Override
    public final void onItemLongClick(View view, OnlineStatusTarget item) {
        showDeletePopup((ConversationModel) item, view);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            ((ListRefreshBindingBase) binding).recyclerView.removeAllViews();
        }
    }

    @Override
    public final MatchAdapter getPresenter() {
        // Creates the adapter lazily and caches it in the shared adapter field that the base
        // methods read directly.
        if (adapter == null) {
            adapter = new GiftAdapterRegistry(this);
        }
        return adapter;
    }

    @Override
    public final void loadData() {
        ObservableCreate threadList = new ObservableCreate<>(new ThreadListSubscriber());
        Function filter = new Function() {

            @Override
            public Object apply(Object o) throws Exception {
                List<ConversationModel> threads = new ArrayList<>();
                for (ConversationModel item : (List<ConversationModel>) o) {
                    // An item with no profile yet is kept, as updateItem does.
                    String jid = item.profile != null ? item.profile.getJId() : null;
                    boolean isAnchor = !TextUtils.isEmpty(jid) && jid.startsWith("user");
                    if (!isAnchor && (item.profile == null || !ApiHelper.isBlocked(jid))) {
                        threads.add(item);
                    }
                }
                return threads;
            }
        };
        // Delivery is bound to the fragment's lifetime through bindUntilDestroy.
        ApiExecutor.executeBound(new ObservableMap<>(threadList, filter), bindUntilDestroy(), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                List threads = (List) o;
                // Uses ThreadComparator here, while updateItem sorts with HeaderFirstComparator.
                Collections.sort(threads, new ThreadComparator(AppConfig.instance.getJid()));
                // Clearing and refilling keeps the same list object, so getConversationItems and
                // any pending AnchorInfoCallback still refer to the rows on screen.
                adapter.items.clear();
                adapter.items.addAll(threads);
                notifyDataChanged();
                fetchAnchorAccounts();
                dismissLoading();
                // Runs after the list is filled, because refreshOnlineStatus returns early on an
                // empty list.
                refreshOnlineStatus();
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // On failure only the loading indicator is dismissed, and the list keeps its
                // previous contents.
                dismissLoading();
            }
        });
    }
}
