/*
 * Binds one VIP plan SkuItem into a list row: price, a label that falls back to the month count,
 * and a singular or plural month string. It decides whether the row can be chosen from three
 * things: the item has no purchase, its months exceed the adapter's selectedPosition, and the
 * account is not lifetime VIP. Enabled rows route clicks on both the row content and the price
 * view to itemClickListener. Disabled rows have their listeners removed and a disabled text color.
 */
package app.billing.vip;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.databinding.SkuItemBinding4;

import account.AccountHelper;

import android.text.TextUtils;
import android.view.View;

import callbacks.SelectionCallback;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.vip.VipAdapter;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

public final class VipSkuItemBinder extends BaseBindingItem<SkuItem, SkuItemBinding4> {

    /**
     * itemClickListener may be null, because each click handler checks it before use; owner must
     * be a SelectionCallback whose target is a VipAdapter, or the cast in bindItem fails.
     */
    public VipSkuItemBinder(ItemClickListener2<SkuItem> itemClickListener, VipAdapter.OnVipActionListener owner) {
        this.itemClickListener = itemClickListener;
        this.owner = owner;
    }

    public final ItemClickListener2<SkuItem> itemClickListener;
    public final VipAdapter.OnVipActionListener owner;

    @Override
    public final int getLayoutRes() {
        return R.layout.view_item_vip;
    }

    @Override
    public final int getVariableId() {
        // Returning 0 gives no data-binding variable, so every field is set by hand in bindItem.
        return 0;
    }

    @Override
    public final void bindItem(BindingViewHolder<SkuItemBinding4> h, SkuItem item) {
        super.bindItem(h, item);

        SkuItemBinding4 binding = h.binding;

        binding.oldPriceView.setText(item.getPrice());
        // An empty or null title falls back to the month count, so a 12-month item with no title
        // shows "12".
        String month = TextUtils.isEmpty(item.getTitle()) ? String.valueOf(item.getMonths()) : item.getTitle();
        binding.labelView.setText(month);
        // More than one month picks the plural resource; 1 month, and also 0, pick the singular
        // one.
        binding.discountView.setText(item.getMonths() > 1 ? R.string.vip_months : R.string.month);

        // Only unpurchased plans longer than the current one can be chosen
        boolean enabled = (item.getPurchase() == null
                && item.getMonths() > ((VipAdapter) ((SelectionCallback) owner).target).selectedPosition);
        // Example: with selectedPosition 3, an unpurchased 6-month item stays enabled and a
        // 3-month item does not. A lifetime VIP account disables both, whatever the check above
        // found.
        enabled = !AccountHelper.getInstance().isLifetimeVip() && enabled;
        binding.oldPriceView.setEnabled(enabled);

        View content = binding.d;
        // Both the row content and the price view get the same click handler, so a tap on either
        // reports the item.
        if (enabled) {
            binding.oldPriceView.setTextColor(MiApp.instance.getResources().getColor(R.color.camera_layer_back));
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
            binding.oldPriceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
        } else {
            // The listeners are cleared so that a view bound earlier to an enabled item does not
            // keep firing clicks for this disabled one.
            content.setOnClickListener(null);
            binding.oldPriceView.setOnClickListener(null);
            binding.oldPriceView.setTextColor(MiApp.instance.getResources().getColor(R.color.disable_color));
        }
        // At 1200 months or more, the label and discount views are hidden and the price view is
        // shown; below that, this binder leaves their visibility untouched.
        if (item.getMonths() >= 1200) {
            binding.labelView.setVisibility(View.GONE);
            binding.discountView.setVisibility(View.GONE);
            binding.priceView.setVisibility(View.VISIBLE);
        }
        binding.flagView.setSkuItem(item);
    }
}
