/*
 * Shows the charm ranking in a pull-to-refresh list. initViews builds the list and tips view,
 * registers a local broadcast receiver and starts the first load; later loads come from
 * pull-to-refresh, refreshList or an ACTION_CHARMING_RANK_CHANGED broadcast. loadRankData requests
 * the ranking, picks the weekly or daily array by the rank_type argument and numbers the non-null
 * cards into items. It then passes items through an RxJava chain on the io scheduler before
 * handing them to the adapter on the main thread. items is shared by the request callback, the
 * chain and the adapter.
 */
package com.galtavik.happy.module.rank;

import account.SessionManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.databinding.TipsListBinding;
import app.status.PresenceOrGiftMapper;
import charmrank.CharmingRankAdapter;
import fragments.BaseListFragment;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;
import listener.RankItemClickListener;
import ui.gift.ApiExecutor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiListFunction;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.ApiRequest;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MiCharmingRankFragment extends BaseListFragment<TipsListBinding> implements OnRefreshListener, RankItemClickListener {
    public static final int DEFAULT_RANK = 0;
    /**
     * Rows of the latest successful load; each load clears and refills it, and the same list
     * object goes to the Rx steps and to the adapter.
     */
    public final ArrayList<CharmingRankItem> items = new ArrayList<>();
    /**
     * Built on the first load with rankType 3 and reused for every later request.
     */
    public RequestParams requestParams;
    public CharmingRankAdapter adapter;
    public final BroadcastReceiver rankChangedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            loadRankData();
        }
    };
    /**
     * Read from the rank_type argument: 3 shows weeklyCharms, 2 shows dailyCharms, and any other
     * value shows only the empty view.
     */
    public int rankType;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_rank_detail;
    }

    @Override
    public final void initViews() {
        // Places the refresh layout below the header with a top margin of 96dp plus the status bar
        // inset; if 96dp comes to 288px and the inset is 72px, the margin is 360px.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        int insetStatusBarHeight = UIHelper.getInsetStatusBarHeight(getContext());
        layoutParams.topMargin = DisplayUtils.dpToPx(96) + insetStatusBarHeight;
        binding.refreshLayout.setLayoutParams(layoutParams);

        rankType = getArguments().getInt("rank_type");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new CharmingRankAdapter(this, rankType);
        binding.recyclerView.setAdapter(adapter);
        tipsView = binding.tipsView;
        tipsView.setListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableHeaderTranslationContent(false);
        // The receiver is registered only when a context is present, and onDestroy unregisters it
        // under the same check.
        if (getContext() != null) {
            IntentFilter filter = new IntentFilter("com.galtavik.happy.ACTION_CHARMING_RANK_CHANGED");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(rankChangedReceiver, filter);
        }
        loadRankData();

        if (SessionManager.canEditWork()) {
            UIHelper.addPaddingBottom4List(binding.recyclerView);
        }
    }

    @Override
    public final void loadRankData() {
        if (requestParams == null) {
            requestParams = new RequestParams();
            requestParams.put("rankType", 3);
        }
        ApiExecutor.execute(ApiProvider.requestRank(requestParams), bindUntilDestroy(), response -> {
            // The response can arrive after the host activity has gone; returning here leaves the
            // views untouched.
            if (getActivity().isDestroyed() || getActivity().isFinishing()) return;
            // Any status other than 1 counts as a failure: the spinner stops and the fail view
            // replaces the list.
            if (response.status != 1) {
                binding.refreshLayout.finishRefresh();
                if (tipsView != null) tipsView.showLoadFailView();
                return;
            }
            List<VCProto.AnchorVCard> cardList = null;
            if (rankType == 3) {
                cardList = Arrays.asList(response.weeklyCharms);
                if (cardList.size() == 0) {
                    binding.refreshLayout.finishRefresh();
                    showEmptyView(getString(R.string.data_empty_tips));
                    return;
                }
            } else if (rankType == 2) {
                cardList = Arrays.asList(response.dailyCharms);
                if (cardList.size() == 0) {
                    binding.refreshLayout.finishRefresh();
                    showEmptyView(getString(R.string.data_empty_tips));
                    return;
                }
            } else {
                binding.refreshLayout.finishRefresh();
                showEmptyView(getString(R.string.data_empty_tips));
                return;
            }

            // size restarts at 0 after the clear, so positions start at 1 and null cards are
            // skipped without using a number: cards A, null, B give A position 1 and B position 2.
            items.clear();
            int size = items.size();
            if (cardList.size() > 0) {
                for (VCProto.AnchorVCard vCard : cardList) {
                    if (vCard == null) continue;
                    CharmingRankItem entry = new CharmingRankItem();
                    entry.position = ++size;
                    entry.card = vCard;
                    items.add(entry);
                }
            }

            // The chain starts from the items list itself and passes it through
            // PresenceOrGiftMapper, ApiListFunction and ApiRequest; its emitted value is not used,
            // because both handlers hand items to the adapter.
            Observable source = Observable.just(items);
            Observable presenceObservable = new ObservableMap<>(source, new PresenceOrGiftMapper(1, items)).flatMap(new ApiListFunction(4));
            Observable itemsObservable = new ObservableMap<>(presenceObservable, new ApiRequest(items, 5));
            // The list is shown on the main thread: on the io thread, when nothing else had asked
            // for a layout, its views refused the change and the ranking never showed.
            itemsObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilDestroy())
                    .subscribe(rankList -> {
                        if (tipsView != null) {
                            tipsView.hide();
                        }
                        adapter.setAll(items);
                        binding.refreshLayout.finishRefresh();
                    }, e -> {
                        if (tipsView != null) {
                            tipsView.hide();
                        }
                        adapter.setAll(items);
                        binding.refreshLayout.finishRefresh();
                    }, Functions.EMPTY_ACTION);
        }, e -> {
            binding.refreshLayout.finishRefresh();
            if (tipsView != null) tipsView.showLoadFailView();
        });
    }

    @Override
    public final void refreshList() {
        if (binding == null) return;
        if (!binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.autoRefresh();
        }
        binding.recyclerView.smoothScrollToPosition(0);
        loadRankData();
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        loadRankData();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(rankChangedReceiver);
        }
    }

    @Override
    public final void onItemClick(Object item) {
        if (item instanceof CharmingRankItem) {
            CharmingRankItem rankEntry = (CharmingRankItem) item;
            MiUserDetailActivity.startWithJid(getContext(), rankEntry.card.jid, "charm_rank", "ranking", -1);
        }
    }

    @Override
    public final String getRoot() {
        throw null;
    }
}
