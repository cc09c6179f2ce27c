/*
 * Renders one coin package row: an icon picked by list position, the price, the coin count, the
 * bonus coins, and a VIP reward line. The VIP line is chosen from reward months first, then reward
 * days; if neither is set, the line is hidden and the margins are tightened. The buy button and
 * the whole row both pass the same SkuItem to the SubscribeClickListener given at construction.
 * bindData ignores its argument, so rows are filled only through bindDataByPosition.
 */
package com.galtavik.happy.module.billing.coin.item;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;

import com.galtavik.happy.R;
import com.galtavik.happy.databinding.CoinItemBinding;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.vip.BaseView;
import com.galtavik.happy.module.billing.vip.item.SubscribeClickListener;

public class BuyCoinsView extends BaseView<CoinItemBinding, Object> {

    private SubscribeClickListener subscribeClickListener;
    /**
     * Reward month counts at or above this value show one fixed string instead of a formatted
     * month count.
     */
    private static final int LIFETIME_VIP_MONTH = 1200;

    public BuyCoinsView(Context context, SubscribeClickListener subscribeClickListener) {
        super(context);
        this.subscribeClickListener = subscribeClickListener;
        // Lets child views draw outside this view's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    public void init() {}

    @Override
    public void bindData(Object o) {

    }

    public void bindDataByPosition(final SkuItem data, int position) {
        // Only positions 1 to 4 get their own icon; every other position, including 0 and negative
        // values, uses the default icon.
        switch (position) {
            case 1:
                mDataBinding.icon.setImageResource(R.drawable.pp);
                break;
            case 2:
                mDataBinding.icon.setImageResource(R.drawable.pq);
                break;
            case 3:
                mDataBinding.icon.setImageResource(R.drawable.pr);
                break;
            case 4:
                mDataBinding.icon.setImageResource(R.drawable.ps);
                break;
            default:
                mDataBinding.icon.setImageResource(R.drawable.pt);
                break;
        }

        mDataBinding.buyButton.setText(data.getPrice());
        mDataBinding.countText.setText(String.valueOf(data.getCounts()));
        int rewardCounts = data.getRewardCounts();
        // The bonus label is hidden only for exactly zero; any other value, negative included, is
        // shown with the count formatted into string k0.
        mDataBinding.rewardCount.setVisibility(rewardCounts == 0 ? GONE : VISIBLE);
        mDataBinding.rewardCount.setText(getContext().getString(R.string.k0, String.valueOf(data.getRewardCounts())));
        mDataBinding.buyButton.setOnClickListener(v -> {
            if (subscribeClickListener != null) {
                subscribeClickListener.onSkuClick(data);
            }
        });
        mDataBinding.itemLayout.setOnClickListener(v -> {
            if (subscribeClickListener != null) {
                subscribeClickListener.onSkuClick(data);
            }
        });
        // Months take precedence: when both months and days are non-zero, only the months text is
        // shown.
        if (data.getRewardVipMonths() != 0) {
            int rewardVipMonth = data.getRewardVipMonths();
            if (rewardVipMonth >= LIFETIME_VIP_MONTH) {
                mDataBinding.rewardVip.setText(R.string.jj);
            } else {
                String hint;
                // A single month uses string jn and passes the count as a format argument; any
                // other count uses jm with no argument. Either result is then formatted again with
                // the month count, so for 3 months the text is jm with 3 put into it.
                if (rewardVipMonth == 1) {
                    hint = mDataBinding.rewardVip.getResources().getString(R.string.jn, rewardVipMonth);
                } else {
                    hint = mDataBinding.rewardVip.getResources().getString(R.string.jm);
                }
                mDataBinding.rewardVip.setText(String.format(hint, rewardVipMonth));
            }

        } else if (data.getRewardVipDays() != 0) {
            mDataBinding.rewardVip.setText(String.format(getResources().getString(R.string.jh), data.getRewardVipDays()));
        } else {
            // With no VIP reward, the line is removed, the icon's top margin becomes 20dp, and the
            // content margins become 14dp top and 20dp bottom.
            mDataBinding.rewardVip.setVisibility(GONE);
            // The casts require icon and content to have ConstraintLayout params; any other parent
            // type throws ClassCastException here.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mDataBinding.icon.getLayoutParams();
            params.topMargin = getDpSize(20);
            mDataBinding.icon.setLayoutParams(params);

            ConstraintLayout.LayoutParams contentParam = (ConstraintLayout.LayoutParams) mDataBinding.content.getLayoutParams();
            contentParam.topMargin = getDpSize(14);
            contentParam.bottomMargin = getDpSize(20);
            mDataBinding.content.setLayoutParams(contentParam);
        }

        mDataBinding.skuView.setSkuItem(data);

    }

    /**
     * Converts dp to pixels with rounding: at density 2.75, 20dp gives 55 + 0.5 = 55.5, which
     * truncates to 55.
     */
    private int getDpSize(int adp) {
        Resources resources = mDataBinding.icon.getResources();
        final float scale = resources.getDisplayMetrics().density;
        return (int) (adp * scale + 0.5);
    }

    @Override
    public int getBindLayout() {
        return R.layout.kt;
    }
}
