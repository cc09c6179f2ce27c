/*
 * Binds a SkuItem into a compact recharge row that shows only the price and the coin count, with
 * any bonus part coloured. Clicking either the row container or the price text passes the item to
 * the listener. SkuItemTypeSelector chooses this binder for VIP users and for items with no VIP
 * reward and no discount.
 */
package com.galtavik.happy.module.billing.ui.coin;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.databinding.InfoRowBinding;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

public final class LiveDialogSkuAdapter extends BaseBindingItem<SkuItem, InfoRowBinding> {

    /**
     * May be null, in which case row clicks are ignored.
     */
    private final ItemClickListener2<SkuItem> itemClickListener;

    public LiveDialogSkuAdapter(ItemClickListener2<SkuItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_item_live_dialog_recharge;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void bindItem(BindingViewHolder<InfoRowBinding> holder, final SkuItem item) {
        super.bindItem(holder, item);
        final InfoRowBinding binding = holder.binding;

        binding.nameText.setText(item.getPrice());
        CharSequence text;
        // Zero or negative reward counts mean no bonus, so only the plain coin count is shown.
        if (item.getRewardCounts() <= 0) {
            text = String.valueOf(item.getCounts());
        } else {
            String coins = String.valueOf(item.getCounts());
            String content = MiApp.instance.getResources().getString(R.string.coins_desc, coins, String.valueOf(item.getRewardCounts()));
            SpannableString styledText = new SpannableString(content);
            // Only the text after the leading coin count gets the colour. For example, 50 coins
            // starts the span at index 2, so coins_desc must start with the count.
            styledText.setSpan(new ForegroundColorSpan(MiApp.instance.getResources().getColor(R.color.reward_coins_color)), coins.length(), content.length(), 0);
            text = styledText;
        }
        binding.valueText.setText(text);

        // The container and the price text share one behaviour, so a tap on either triggers the
        // purchase.
        binding.infoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
        binding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(item);
            }
        });
    }
}
