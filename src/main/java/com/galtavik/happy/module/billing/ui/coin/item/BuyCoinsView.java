/*
 * Renders one coin-pack card in two styles. A first-recharge pack gets the highlighted style and,
 * while RewardManager is running, a countdown. Any other pack gets the plain style, with a badge
 * picked by list position and a VIP-bonus tag. bindDataByPosition must be called for each bind: it
 * first removes the countdown listener left in the view's tag by an earlier bind, then picks the
 * style. onViewRecycled does the same removal. Both the price button and the whole card send the
 * item to the same SkuClickListener.
 */
package com.galtavik.happy.module.billing.ui.coin.item;

import app.databinding.SkuItemBinding6;
import app.billing.vip.SkuClickListener;
import app.store.RechargeSource;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.vip.BaseView;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.support.mvvm.utility.TextHelper;

import androidx.core.content.ContextCompat;

public class BuyCoinsView extends BaseView<SkuItemBinding6, Object> {
    /**
     * A month count at or above this shows the lifetime-VIP text instead of a month count.
     */
    private final static int LIFETIME_VIP_MONTH = 1200;

    private SkuClickListener subscribeClickListener;

    public BuyCoinsView(Context context, SkuClickListener subscribeClickListener) {
        super(context);
        this.subscribeClickListener = subscribeClickListener;
        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    public int getBindLayout() {
        return R.layout.view_buy_coins;
    }

    @Override
    public void init() {

    }

    /**
     * Resets every styled property the first-recharge style changes, because a recycled view may
     * still carry that style.
     */
    private void bindCoinDataByPosition(SkuItem skuItem, int position) {

        mDataBinding.priceText.setVisibility(View.GONE);
        mDataBinding.titleText.setTextColor(getResources().getColor(R.color.black_alpha_60));
        mDataBinding.discountText.setTextColor(getResources().getColor(R.color.black_alpha_60));
        mDataBinding.discountText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.accent_tint_selector));
        mDataBinding.rootLayout.setBackgroundResource(R.drawable.vip_item_bg_white);
        mDataBinding.discountText.setBackgroundResource(R.drawable.buy_coin_price_bg_selector);

        // While a reward is running the badge mapping shifts by one: position 2 gets badge 1 and
        // position 5 gets badge 4. Position 1 and positions past 5 fall to badge 5.
        if (RewardManager.getInstance().running) {
            switch (position) {
                case 2:
                    mDataBinding.badgeImage.setImageResource(R.drawable.buy_coins_1);
                    break;
                case 3:
                    mDataBinding.badgeImage.setImageResource(R.drawable.buy_coins_2);
                    break;
                case 4:
                    mDataBinding.badgeImage.setImageResource(R.drawable.buy_coins_3);
                    break;
                case 5:
                    mDataBinding.badgeImage.setImageResource(R.drawable.buy_coins_4);
                    break;
                default:
                    mDataBinding.badgeImage.setImageResource(R.drawable.buy_coins_5);
                    break;
            }
        } else {
            // Without a reward, positions 1 to 4 map straight to badges 1 to 4, and anything else,
            // including 0, gets badge 5.
            switch (position) {
                case 1:
                    mDataBinding.badgeImage.setImageResource(R.drawable.buy_coins_1);
                    break;
                case 2:
                    mDataBinding.badgeImage.setImageResource(R.drawable.buy_coins_2);
                    break;
                case 3:
                    mDataBinding.badgeImage.setImageResource(R.drawable.buy_coins_3);
                    break;
                case 4:
                    mDataBinding.badgeImage.setImageResource(R.drawable.buy_coins_4);
                    break;
                default:
                    mDataBinding.badgeImage.setImageResource(R.drawable.buy_coins_5);
                    break;
            }
        }

        // VIP months take precedence over VIP days; only when both are 0 is the tag hidden.
        if (skuItem.getRewardVipMonths() != 0) {
            int vipMonth = skuItem.getRewardVipMonths();

            if (vipMonth >= LIFETIME_VIP_MONTH) {
                mDataBinding.tagText.setText(R.string.free_lifetime_vip);
            } else {
                String format;
                if (vipMonth == 1) {
                    format = mDataBinding.tagText.getResources().getString(R.string.free_month_vip_one, vipMonth);
                } else {
                    format = mDataBinding.tagText.getResources().getString(R.string.free_month_vip);
                }
                // The chosen string is filled with the month count, so 3 months gives the plural
                // text with 3.
                mDataBinding.tagText.setText(String.format(format, vipMonth));
            }

        } else if (skuItem.getRewardVipDays() != 0) {
            mDataBinding.tagText.setText(String.format(getResources().getString(R.string.free_days_vip), skuItem.getRewardVipDays()));
        } else {
            // With no tag, the margins are widened in pixels from dp to fill the space it leaves.
            mDataBinding.tagText.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mDataBinding.badgeImage.getLayoutParams();
            lp.topMargin = getDpSize(20);
            mDataBinding.badgeImage.setLayoutParams(lp);

            lp = (ConstraintLayout.LayoutParams) mDataBinding.buttonLayout.getLayoutParams();
            lp.topMargin = getDpSize(14);
            lp.bottomMargin = getDpSize(20);
            mDataBinding.buttonLayout.setLayoutParams(lp);
        }
    }


    /**
     * Converts dp to pixels by rounding to the nearest pixel: 14 dp at density 2.625 gives 36.75 +
     * 0.5 = 37.25, which is cut to 37.
     */
    private int getDpSize(int dimen) {
        double th;
        final float scale = mDataBinding.badgeImage.getResources().getDisplayMetrics().density;
        th = dimen * scale + 0.5;
        return (int) th;
    }


    /**
     * Applies the highlighted style. Only when the pack's placement is first recharge and
     * RewardManager is running does it subscribe a countdown to priceText.
     */
    private void bindFirstRechargeData(SkuItem skuItem) {
        mDataBinding.rootLayout.setBackgroundResource(R.drawable.first_recharge_item_bg);
        mDataBinding.badgeImage.setImageResource(R.drawable.buy_coins_2);
        mDataBinding.priceText.setVisibility(View.VISIBLE);
        mDataBinding.tagText.setVisibility(View.GONE);
        mDataBinding.titleText.setTextColor(getResources().getColor(R.color.white));
        mDataBinding.discountText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.text_white_selector));
        mDataBinding.discountText.setBackgroundResource(R.drawable.buy_coin_price_bg_white_selector);

        final Resources res = getResources();
        if (skuItem.getSkuPlacement() == RechargeSource.FIRST_RECHARGE && RewardManager.getInstance().running) {
            final RewardManager.RewardListener rewardListener = new RewardManager.RewardListener() {
                @Override
                public void onStartTime() {

                }

                @Override
                public void onTime(int time) {
                    // Ticks can arrive after the view is unbound, so a missing binding or
                    // Resources skips the update.
                    if (BuyCoinsView.this.mDataBinding != null && res != null) {
                        String endsIn = res.getString(R.string.ends_in) + " " + TextHelper.formatTime(time);
                        mDataBinding.priceText.setText(endsIn);
                    }
                }

                @Override
                public void onMove(int index, int level) {

                }

                @Override
                public void onStopTime(boolean finish) {

                }
            };
            // Keeping the listener in the tag lets a later bind or a recycle find it and remove
            // it, so an old countdown stops writing into this card.
            setTag(rewardListener);
            RewardManager.getInstance().addListener(rewardListener);

            // Placeholder shown until the first tick arrives.
            String endsIn = res.getString(R.string.ends_in) + " --:--";
            mDataBinding.priceText.setText(endsIn);
        }
    }

    @Override
    public void bindData(Object object) {

    }

    /**
     * Takes the listener out of RewardManager before rebinding; otherwise one view would keep
     * receiving ticks from a pack it no longer shows.
     */
    public void bindDataByPosition(final SkuItem skuItem, int position) {

        Object object = getTag();
        if (object instanceof RewardManager.RewardListener) {
            RewardManager.getInstance().listeners.remove((RewardManager.RewardListener) object);
        }

        if (skuItem.getSkuPlacement() == RechargeSource.FIRST_RECHARGE) {
            bindFirstRechargeData(skuItem);
        } else {
            bindCoinDataByPosition(skuItem, position);
        }

        // Count, price and reward text apply to both styles, so they are set after the style is
        // chosen.
        mDataBinding.titleText.setText(String.valueOf(skuItem.getCounts()));

        mDataBinding.discountText.setText(skuItem.getPrice());

        int rewardCount = skuItem.getRewardCounts();
        // A reward count of 0 hides the bonus line, although its text is still filled.
        mDataBinding.originalPriceText.setVisibility(rewardCount == 0 ? View.GONE : View.VISIBLE);
        mDataBinding.originalPriceText.setText(getContext().getString(R.string.give_coins, String.valueOf(skuItem.getRewardCounts())));
        mDataBinding.flagView.setSkuItem(skuItem);
        mDataBinding.discountText.setOnClickListener(view -> onPriceClick(skuItem, view));
        mDataBinding.rootLayout.setOnClickListener(view -> onCardClick(skuItem, view));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void onPriceClick(SkuItem skuItem, View view) {
        if (subscribeClickListener != null) {
            subscribeClickListener.onSkuClick(skuItem);
        }
    }

    private void onCardClick(SkuItem skuItem, View view) {
        if (subscribeClickListener != null) {
            subscribeClickListener.onSkuClick(skuItem);
        }
    }

    /**
     * Detaches the countdown listener when the list recycles this view, so the listener does not
     * outlive the card it updates.
     */
    public void onViewRecycled() {
        Object object = getTag();
        if (object instanceof RewardManager.RewardListener) {
            RewardManager.getInstance().listeners.remove((RewardManager.RewardListener) object);
        }
    }
}
