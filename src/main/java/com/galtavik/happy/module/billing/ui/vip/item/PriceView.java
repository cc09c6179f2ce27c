/*
 * Renders one VIP subscription price row from a VipItem. The SkuItem goes into the data binding.
 * Enabled rows then get click handlers on the discount text and the root that pass the SkuItem to
 * the SkuClickListener, while disabled rows get greyed text, a hidden icon and cleared listeners.
 * SKUs of 1200 or more months hide the label and original price and show the price text.
 */
package com.galtavik.happy.module.billing.ui.vip.item;

import app.billing.vip.SkuClickListener;
import app.databinding.SkuItemBinding8;

import android.content.Context;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.intent.ViewClickListener;
import com.galtavik.happy.module.billing.ui.vip.BaseView;
import com.galtavik.happy.module.billing.ui.vip.VipItem;

public class PriceView extends BaseView<SkuItemBinding8, VipItem> {

    /**
     * Months threshold treated as lifetime; bindData compares against the same 1200 value.
     */
    private static final int LIFETIME_VIP_MONTH = 1200;

    public SkuClickListener subscribeClickListener;

    public PriceView(Context context, SkuClickListener skuClickListener) {
        super(context);
        this.subscribeClickListener = skuClickListener;
    }

    // Entry point for the root view's click listener
    public static void onRootClick(PriceView view, SkuItem item, View clicked) {
        // Forwards to notifySubscribe, which ignores the clicked view and skips a null listener.
        view.notifySubscribe(item, clicked);
    }

    private void notifySubscribe(com.galtavik.happy.module.billing.model.SkuItem skuItem, View view) {
        if (this.subscribeClickListener != null) {
            this.subscribeClickListener.onSkuClick(skuItem);
        }
    }

    @Override
    public int getBindLayout() {
        return R.layout.view_vip_price;
    }

    @Override
    public void init() {
    }

    @Override
    public void bindData(VipItem vipItem) {
        // Both click listeners are set or cleared on every bind, so a reused row never keeps a
        // handler for a previous SkuItem.
        com.galtavik.happy.module.billing.model.SkuItem skuItem = vipItem.skuItem;
        ((SkuItemBinding8) this.mDataBinding).setSku(skuItem);
        ((SkuItemBinding8) this.mDataBinding).executePendingBindings();
        // The overrides below run after executePendingBindings, so they take precedence over what
        // the layout bound from the sku in this pass.
        boolean enabled = vipItem.enabled;
        ((SkuItemBinding8) this.mDataBinding).discountText.setOnClickListener(enabled ? new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PriceView priceView = PriceView.this;
                if (priceView.subscribeClickListener != null) {
                    priceView.subscribeClickListener.onSkuClick(skuItem);
                }
            }
        } : null);
        // Only enabled rows get a root click listener; a disabled row has any listener set by an
        // earlier bind cleared.
        if (enabled) {
            ((SkuItemBinding8) this.mDataBinding).discountText.setEnabled(true);
            ((SkuItemBinding8) this.mDataBinding).discountText.setTextColor(getResources().getColor(R.color.white));
            ((SkuItemBinding8) this.mDataBinding).iconView.setVisibility(0);
            ((SkuItemBinding8) this.mDataBinding).getRoot().setOnClickListener(new ViewClickListener(2, this, skuItem));
        } else {
            ((SkuItemBinding8) this.mDataBinding).discountText.setEnabled(false);
            ((SkuItemBinding8) this.mDataBinding).getRoot().setOnClickListener(null);
            ((SkuItemBinding8) this.mDataBinding).iconView.setVisibility(4);
            ((SkuItemBinding8) this.mDataBinding).discountText.setTextColor(getContext().getResources().getColor(R.color.disable_color));
        }
        // Lifetime VIP shows its own label instead of the monthly price info
        if (skuItem.getMonths() >= 1200) {
            ((SkuItemBinding8) this.mDataBinding).labelText.setVisibility(8);
            ((SkuItemBinding8) this.mDataBinding).originalPriceText.setVisibility(8);
            ((SkuItemBinding8) this.mDataBinding).priceText.setVisibility(0);
        }
        ((SkuItemBinding8) this.mDataBinding).flagView.setSkuItem(skuItem);
    }
}
