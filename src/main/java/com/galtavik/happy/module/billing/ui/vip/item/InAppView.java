/*
 * Renders one in-app coin package row from a VipItem: a price button, the coin count with any
 * reward part colored, a title and badge chosen by the SKU's VIP reward, and enabled or disabled
 * styling. A months reward is checked first, then a days reward, and with neither the title and
 * badge are hidden. Tapping the price button goes through postItemClick to the listener given at
 * construction.
 */
package com.galtavik.happy.module.billing.ui.vip.item;

import app.databinding.InAppIncludeBinding;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.vip.BaseView;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.DisplayUtils;

public class InAppView extends BaseView<InAppIncludeBinding, com.galtavik.happy.module.billing.ui.vip.VipItem> {

    private static final int LIFETIME_VIP_MONTH = 1200;

    private ItemClickListener2<com.galtavik.happy.module.billing.model.SkuItem> onItemClickListener;

    public InAppView(Context context, ItemClickListener2<com.galtavik.happy.module.billing.model.SkuItem> onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getBindLayout() {
        return R.layout.inapp_include;
    }

    @Override
    public void init() {
    }

    @Override
    public void bindData(com.galtavik.happy.module.billing.ui.vip.VipItem vipItem) {
        // The click listener below captures this SkuItem, so a tap reports the item bound at that
        // time.
        com.galtavik.happy.module.billing.model.SkuItem skuItem = vipItem.skuItem;
        ((InAppIncludeBinding) this.mDataBinding).priceButton.setText(skuItem.getPrice());
        ((InAppIncludeBinding) this.mDataBinding).coinsText.setText(getCoinsStr(skuItem));
        ((InAppIncludeBinding) this.mDataBinding).priceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InAppView.this.postItemClick(skuItem);
            }
        });
        // A months reward wins over a days reward, so a SKU with both shows only the months text.
        if (skuItem.getRewardVipMonths() != 0) {
            int rewardVipMonths = skuItem.getRewardVipMonths();
            // Lifetime VIP reward gets the best-offer badge
            if (rewardVipMonths >= 1200) {
                ((InAppIncludeBinding) this.mDataBinding).titleText.setText(R.string.free_lifetime_vip);
                ((InAppIncludeBinding) this.mDataBinding).badgeView.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
                ((InAppIncludeBinding) this.mDataBinding).hintView.setVisibility(8);
                ((InAppIncludeBinding) this.mDataBinding).discountText.setVisibility(8);
                ((InAppIncludeBinding) this.mDataBinding).lifetimeView.setVisibility(0);
            } else {
                // Exactly one month uses the singular string and any other count uses the plural
                // template; either result then goes through String.format with the count, e.g. 3
                // months fills free_month_vip with 3. The discount is shown as a truncated whole
                // percent, e.g. 0.5 becomes 50%.
                String string = rewardVipMonths == 1 ? ((InAppIncludeBinding) this.mDataBinding).titleText.getResources().getString(R.string.free_month_vip_one, Integer.valueOf(rewardVipMonths)) : ((InAppIncludeBinding) this.mDataBinding).titleText.getResources().getString(R.string.free_month_vip);
                ((InAppIncludeBinding) this.mDataBinding).titleText.setText(String.format(string, Integer.valueOf(rewardVipMonths)));
                ((InAppIncludeBinding) this.mDataBinding).discountText.setText(((int) (skuItem.getDiscount() * 100.0f)) + "%");
            }
        } else if (skuItem.getRewardVipDays() != 0) {
            ((InAppIncludeBinding) this.mDataBinding).titleText.setText(String.format(((InAppIncludeBinding) this.mDataBinding).titleText.getResources().getString(R.string.free_days_vip), Integer.valueOf(skuItem.getRewardVipDays())));
            ((InAppIncludeBinding) this.mDataBinding).discountText.setText(((int) (skuItem.getDiscount() * 100.0f)) + "%");
        } else {
            ((InAppIncludeBinding) this.mDataBinding).titleText.setVisibility(8);
            ((InAppIncludeBinding) this.mDataBinding).badgeView.setVisibility(8);
        }
        // In right-to-left layouts the badge is tilted 20 degrees.
        if (DisplayUtils.isRtl()) {
            ((InAppIncludeBinding) this.mDataBinding).badgeView.setRotation(20.0f);
        }
        // Enabled rows get an active price button, the coin_money text color and a visible check;
        // the return skips the disabled styling below.
        if (vipItem.enabled) {
            ((InAppIncludeBinding) this.mDataBinding).priceButton.setEnabled(true);
            ((InAppIncludeBinding) this.mDataBinding).priceButton.setTextColor(getResources().getColor(R.color.coin_money));
            ((InAppIncludeBinding) this.mDataBinding).checkView.setVisibility(View.VISIBLE);
            return;
        }
        ((InAppIncludeBinding) this.mDataBinding).priceButton.setEnabled(false);
        ((InAppIncludeBinding) this.mDataBinding).checkView.setVisibility(View.INVISIBLE);
        ((InAppIncludeBinding) this.mDataBinding).priceButton.setTextColor(getContext().getResources().getColor(R.color.disable_color));
    }

    // Highlights the reward part that follows the base coin count
    private CharSequence getCoinsStr(com.galtavik.happy.module.billing.model.SkuItem skuItem) {
        // With no positive reward only the base count is shown, without a span.
        if (skuItem.getRewardCounts() <= 0) {
            return String.valueOf(skuItem.getCounts());
        }
        String valueOf = String.valueOf(skuItem.getCounts());
        String string = MiApp.instance.getResources().getString(R.string.coins_desc, valueOf, String.valueOf(skuItem.getRewardCounts()));
        SpannableString spannableString = new SpannableString(string);
        // Colors from the end of the base count to the end of the string, which assumes coins_desc
        // starts with the count; e.g. base "100" has length 3, so coloring begins at index 3.
        spannableString.setSpan(new ForegroundColorSpan(MiApp.instance.getResources().getColor(R.color.dialog_reward_coins_color)), valueOf.length(), string.length(), 0);
        return spannableString;
    }

    /**
     * A null listener makes the click a no-op.
     */
    private void postItemClick(com.galtavik.happy.module.billing.model.SkuItem skuItem) {
        ItemClickListener2<com.galtavik.happy.module.billing.model.SkuItem> itemClickListener2 = this.onItemClickListener;
        if (itemClickListener2 != null) {
            itemClickListener2.onItemClick(skuItem);
        }
    }
}
