/*
 * Recharge panel. reloadData fills a three-column grid of SKUs, and setNeedCoins preselects the
 * first package that covers a needed amount. updateCoins keeps the balance text current, with or
 * without animation. The list height is set from UIHelper's keyboard height when the view
 * initialises, and tapping the touch area reports the panel as dismissed to BillingDialogManager.
 */
package com.galtavik.happy.module.live.view;

import app.databinding.RecyclerLayoutBinding;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;

import app.items.SkuItemAdapter;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.util.BillingDialogManager;
import com.galtavik.happy.ui.widgets.GridSpacingDecoration;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.ViewAnimations;

import account.AccountHelper;

import java.util.ArrayList;
import java.util.List;

import adapter.MatchAdapter;

import follow.BaseListAdapter;

import selection.SelectionMode;

/**
 * Recharge panel showing SKUs in a three-column grid and the gem balance, held in balanceText.
 */
public class RechargeView extends AbsWidgetView<SkuItem, RecyclerLayoutBinding> {

    private BaseListAdapter adapter;
    private AnimatorSet gemCountsAnimator;

    /**
     * Gives the grid the height that UIHelper reports for the keyboard; it is set once, from
     * initView.
     */
    private void setRecyclerVIewHeight() {
        ViewGroup.LayoutParams params = binding.listView.getLayoutParams();
        params.height = ensureKeyboardHeight();
        binding.listView.setLayoutParams(params);
    }

    private void updateCoins(String coins) {
        binding.balanceText.setText(coins);
    }

    public RechargeView(Context context) {
        super(context);
    }

    public RechargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RechargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int ensureKeyboardHeight() {
        return UIHelper.ensureKeyboardHeight("default");
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_recharge;
    }

    @Override
    public void initView() {
        binding.touchView.setOnClickListener(this);
        // The balance starts from the account's gem count, before any updateCoins call.
        updateCoins(String.valueOf(AccountHelper.getInstance().getGemsBalance()));
        setRecyclerVIewHeight();
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first; v_touch additionally tells BillingDialogManager that the
        // panel was dismissed.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.v_touch:
                BillingDialogManager.getInstance().notifyDismissed("RechargeView");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a balance animation that is still running, so it stops writing to the view.
        if (gemCountsAnimator != null) {
            gemCountsAnimator.cancel();
            gemCountsAnimator = null;
        }
    }

    public void reloadData(List<SkuItem> items) {
        // The adapter, three-column grid and 10dp spacing are set up once, on the first call.
        if (adapter == null) {
            adapter = new RechargeSkuAdapter(items, SelectionMode.Single);
            ((BaseListAdapter) adapter).registerItem(SkuItem.class, new SkuItemAdapter(clickListener));
            binding.listView.setAdapter(adapter);
            binding.listView.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 3));
            int space = DeviceUtils.dpToPx(MiApp.instance, 10);
            binding.listView.addItemDecoration(new GridSpacingDecoration(3, space, space, true));
        }
        // Each call hands the adapter a fresh copy, so later edits to the caller's list do not
        // change the grid.
        adapter.setData(new ArrayList<>(items));
    }

    public void setNeedCoins(long needCoins) {
        if (adapter == null) {
            return;
        }
        // -1 means nothing gets selected, which is the result for a needCoins of zero or less and
        // for an empty list.
        int position = -1;
        if (needCoins > 0) {
            // Select the first item covering the needed coins, or the last item if none does.
            List<Object> data = ((MatchAdapter) adapter).items;
            // Counts plus reward counts are compared: with totals 100, 300 and 600 and a needCoins
            // of 250 the loop stops at position 1, and with a needCoins of 1000 it ends on 2, the
            // last.
            for (Object item : data) {
                position++;
                SkuItem skuItem = (SkuItem) item;
                if (skuItem.getCounts() + skuItem.getRewardCounts() >= needCoins) {
                    break;
                }
            }
        }
        ((BaseListAdapter) adapter).selectionManager.selectedPositions.clear();
        // The old selection was cleared just before, so either exactly one item or none stays
        // selected.
        if (position >= 0) {
            ((BaseListAdapter) adapter).selectionManager.select(position);
        }
        adapter.notifyDataSetChanged();
    }

    public void updateCoins(long coins, boolean animate) {
        // Returns early when the shown number already equals coins, so no animation restarts.
        if (UIHelper.getTextNumber(binding.balanceText) == coins) {
            return;
        }
        if (animate) {
            if (gemCountsAnimator != null) {
                gemCountsAnimator.cancel();
                gemCountsAnimator = null;
            }
            gemCountsAnimator = ViewAnimations.playTogether(
                    ViewAnimations.animateTextFloat(binding.balanceText, new AccelerateDecelerateInterpolator(), UIHelper.getTextNumber(binding.balanceText), coins),
                    ViewAnimations.bounceAnimator(binding.balanceText)
            );
            gemCountsAnimator.start();
        } else {
            updateCoins(String.valueOf(coins));
        }
    }

}
