/*
 * Binds one SkuItem into a row of the recharge dialog's list. It shows the price, the coin count
 * with any bonus coins coloured, a VIP reward label, and the discount flag. Clicking either the
 * row root or the price text passes the item to the listener. RechargeDialogFragment registers
 * this binder for SkuItem with its shared throttled listener.
 */
package com.galtavik.happy.module.billing.ui.coin;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.databinding.SkuItemBinding;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

public final class DialogSkuAdapter extends BaseBindingItem<SkuItem, SkuItemBinding> {

    /**
     * May be null, in which case clicks on the row do nothing.
     */
    private final ItemClickListener2<SkuItem> itemClickListener;

    public DialogSkuAdapter(ItemClickListener2<SkuItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_item_dialog_recharge;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void bindItem(BindingViewHolder<SkuItemBinding> holder, final SkuItem item) {
        super.bindItem(holder, item);
        final SkuItemBinding binding = holder.binding;

        binding.priceText.setText(item.getPrice());
        CharSequence text;
        // With no bonus (zero or negative reward counts), the row shows only the plain coin count.
        if (item.getRewardCounts() <= 0) {
            text = String.valueOf(item.getCounts());
        } else {
            String coins = String.valueOf(item.getCounts());
            String content = MiApp.instance.getResources().getString(R.string.coins_desc, coins, String.valueOf(item.getRewardCounts()));
            SpannableString styledText = new SpannableString(content);
            // The colour covers everything after the first coins.length() characters, so
            // coins_desc must begin with the coin count. For example, 100 coins starts the span at
            // index 3.
            styledText.setSpan(new ForegroundColorSpan(MiApp.instance.getResources().getColor(R.color.dialog_reward_coins_color)), coins.length(), content.length(), 0);
            text = styledText;
        }
        binding.coinsText.setText(text);

        // Both the root view and the price text get the same handler, so a tap on either starts
        // the purchase flow.
        binding.d.setOnClickListener(new View.OnClickListener() {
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
            // 1200 or more months, that is 100 years, is shown as lifetime VIP instead of a month
            // count.
            if (vipMonths >= 1200) {
                binding.vipText.setText(R.string.free_lifetime_vip);
            } else {
                // One month uses the singular string and any other count uses the plural one. Both
                // are then formatted with vipMonths.
                String vip = vipMonths == 1 ? binding.vipText.getResources().getString(R.string.free_month_vip_one, vipMonths) : binding.vipText.getResources().getString(R.string.free_month_vip);
                binding.vipText.setText(String.format(vip, vipMonths));
            }
        } else if (item.getRewardVipDays() != 0) {
            // Days are checked only when months is zero, so an item never shows both.
            binding.vipText.setText(String.format(binding.vipText.getResources().getString(R.string.free_days_vip), item.getRewardVipDays()));
        } else {
            // The label is hidden when the item rewards no VIP time at all.
            binding.vipText.setVisibility(View.GONE);
        }
        // The flag view decides its own visibility from the item's discount.
        binding.flagView.setSkuItem(item);

    }
}
