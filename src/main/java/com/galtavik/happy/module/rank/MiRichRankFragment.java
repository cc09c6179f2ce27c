/*
 * Shows the top-giver ranking in the same pull-to-refresh layout as the charm list. It reloads on
 * pull, on refreshList and on an ACTION_RICH_RANK_CHANGED local broadcast, whose receiver is
 * registered in initViews and unregistered in onDestroy. loadRankData picks weeklyTycoons or
 * dailyTycoons by the rank_type argument and numbers the non-null user cards into items. It then
 * copies them straight into the adapter's data list inside the request callback, with no extra Rx
 * step.
 */
package com.galtavik.happy.module.rank;

import account.SessionManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.databinding.TipsListBinding;
import fragments.BaseListFragment;
import listener.RankItemClickListener;
import richrank.RichRankAdapter;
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
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MiRichRankFragment extends BaseListFragment<TipsListBinding> implements OnRefreshListener, RankItemClickListener {
    public RichRankAdapter adapter;
    /**
     * Rows of the latest successful load; the adapter is filled by copying them into its data
     * list, so changing items alone does not change the screen.
     */
    public final ArrayList<RankEntry> items = new ArrayList<>();
    public static final int DEFAULT_RANK = 0;
    /**
     * Built on the first load with rankType 2 and reused for every later request.
     */
    public RequestParams requestParams;
    public final BroadcastReceiver rankChangedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            loadRankData();
        }
    };
    /**
     * Read from the rank_type argument: 3 selects weeklyTycoons, 2 selects dailyTycoons, and any
     * other value shows only the empty view.
     */
    public int rankType;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_rank_detail;
    }

    @Override
    public final void initViews() {
        // Same offset as the charm list: the refresh layout sits 96dp plus the status bar inset
        // below the top.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        int insetStatusBarHeight = UIHelper.getInsetStatusBarHeight(getContext());
        layoutParams.topMargin = DisplayUtils.dpToPx(96) + insetStatusBarHeight;
        binding.refreshLayout.setLayoutParams(layoutParams);

        rankType = getArguments().getInt("rank_type");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new RichRankAdapter(this, rankType);
        binding.recyclerView.setAdapter(adapter);
        tipsView = binding.tipsView;
        tipsView.setListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableHeaderTranslationContent(false);
        if (getContext() != null) {
            IntentFilter filter = new IntentFilter("com.galtavik.happy.ACTION_RICH_RANK_CHANGED");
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
            requestParams.put("rankType", 2);
        }
        ApiExecutor.execute(ApiProvider.requestRank(requestParams), bindUntilDestroy(), response -> {
            // Ignores a response that arrives after the host activity is finishing or destroyed.
            if (getActivity().isDestroyed() || getActivity().isFinishing()) return;
            // Status 1 is the only success; anything else stops the spinner and shows the fail
            // view.
            if (response.status != 1) {
                binding.refreshLayout.finishRefresh();
                if (tipsView != null) tipsView.showLoadFailView();
                return;
            }
            List<VCProto.UserVCard> cardList = null;
            if (rankType == 3) {
                cardList = Arrays.asList(response.weeklyTycoons);
                if (cardList.size() == 0) {
                    binding.refreshLayout.finishRefresh();
                    showEmptyView(getString(R.string.data_empty_tips));
                    return;
                }
            } else if (rankType == 2) {
                cardList = Arrays.asList(response.dailyTycoons);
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

            // Positions start at 1 and skip nulls: cards X, null, Y, Z are numbered 1, 2 and 3.
            items.clear();
            int size = items.size();
            if (cardList.size() > 0) {
                for (VCProto.UserVCard vCard : cardList) {
                    if (vCard == null) continue;
                    RankEntry entry = new RankEntry();
                    entry.order = ++size;
                    entry.userCard = vCard;
                    items.add(entry);
                }
            }
            if (tipsView != null) {
                tipsView.hide();
            }
            // Clearing before addAll keeps old rows from remaining under the new ones, and
            // notifyDataSetChanged redraws the whole list.
            adapter.data.clear();
            adapter.data.addAll(items);
            adapter.notifyDataSetChanged();
            binding.refreshLayout.finishRefresh();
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
        if (item instanceof RankEntry) {
            RankEntry rankEntry = (RankEntry) item;
            MiUserDetailActivity.startWithJid(getContext(), rankEntry.userCard.jid, "top_giver", "ranking", -1);
        }
    }

    @Override
    public final String getRoot() {
        throw null;
    }
}
