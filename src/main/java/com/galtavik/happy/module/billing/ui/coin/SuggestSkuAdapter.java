/*
 * Binds a SkuItem into the highlighted recharge row that SkuItemTypeSelector picks for non-VIP
 * users when the item carries a VIP reward or a discount. It shows the price and the coin count
 * with the bonus coloured. The originalPriceText field shows the VIP reward label, and the flag
 * view shows the discount badge. Clicking either the item layout or the price text passes the item
 * to the listener.
 */
package com.galtavik.happy.module.billing.ui.coin;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.databinding.CoinSkuBinding;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

public final class SuggestSkuAdapter extends BaseBindingItem<SkuItem, CoinSkuBinding> {

    /**
     * May be null; clicks are then ignored.
     */
    private final ItemClickListener2<SkuItem> itemClickListener;

    public SuggestSkuAdapter(ItemClickListener2<SkuItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_item_live_suggest_recharge;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void bindItem(BindingViewHolder<CoinSkuBinding> holder, final SkuItem item) {
        super.bindItem(holder, item);
        final CoinSkuBinding binding = holder.binding;

        binding.priceText.setText(item.getPrice());
        CharSequence text;
        // Zero or negative reward counts show just the coin count, with no bonus text.
        if (item.getRewardCounts() <= 0) {
            text = String.valueOf(item.getCounts());
        } else {
            String coins = String.valueOf(item.getCounts());
            String content = MiApp.instance.getResources().getString(R.string.coins_desc, coins, String.valueOf(item.getRewardCounts()));
            SpannableString styledText = new SpannableString(content);
            // Colours the text after the first coins.length() characters. For example, 500 coins
            // starts the span at index 3, which relies on coins_desc leading with the count.
            styledText.setSpan(new ForegroundColorSpan(MiApp.instance.getResources().getColor(R.color.reward_coins_color)), coins.length(), content.length(), 0);
            text = styledText;
        }
        binding.bonusText.setText(text);

        // Both the whole layout and the price text start the purchase, with the same handler.
        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
        binding.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(item);
            }
        });
        if (item.getRewardVipMonths() != 0) {
            int vipMonths = item.getRewardVipMonths();
            // 1200 months or more, that is 100 years, is labelled lifetime VIP.
            if (vipMonths >= 1200) {
                binding.originalPriceText.setText(R.string.free_lifetime_vip);
            } else {
                // A single month takes the singular string; other counts take the plural one. Both
                // are then formatted with vipMonths.
                String vip = vipMonths == 1 ? binding.originalPriceText.getResources().getString(R.string.free_month_vip_one, vipMonths) : binding.originalPriceText.getResources().getString(R.string.free_month_vip);
                binding.originalPriceText.setText(String.format(vip, vipMonths));
            }
        } else if (item.getRewardVipDays() != 0) {
            // Days are shown only when the month reward is zero.
            binding.originalPriceText.setText(String.format(binding.originalPriceText.getResources().getString(R.string.free_days_vip), item.getRewardVipDays()));

        } else {
            // The field is hidden when the item has no VIP reward.
            binding.originalPriceText.setVisibility(View.GONE);
        }
        // The badge shows or hides itself from the item's discount.
        binding.flagView.setSkuItem(item);

    }
}
