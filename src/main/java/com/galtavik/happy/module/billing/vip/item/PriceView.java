/*
 * Fills one subscription price row from a SkuRow. The SkuItem goes to the data binding and to
 * priceDetailView. Subscribe taps reach the listener only when the row is enabled. Items of 1200
 * or more months switch to a lifetime look that hides the period and discount areas.
 */
package com.galtavik.happy.module.billing.vip.item;

import android.content.Context;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.c.PriceViewBinding;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.vip.BaseView;
import com.galtavik.happy.module.billing.vip.SkuRow;

public class PriceView extends BaseView<PriceViewBinding, SkuRow> {
    private static final int LIFETIME_VIP_MONTH = 1200;
    /**
     * May be null, because both click handlers check it before each call.
     */
    private SubscribeClickListener subscribeClickListener;

    public PriceView(Context context, SubscribeClickListener subscribeClickListener2) {
        super(context);
        this.subscribeClickListener = subscribeClickListener2;
    }

    public void bindData(SkuRow skuRow) {
        final SkuItem skuItem = skuRow.skuItem;
        this.mDataBinding.setItem(skuItem);
        // Applies the bound item's expressions now instead of on the next frame.
        mDataBinding.executePendingBindings();
        boolean z = skuRow.enabled;
        ((PriceViewBinding) this.mDataBinding).tvSubscribe.setOnClickListener(z ? new View.OnClickListener() {
            public final void onClick(View view) {
                if (PriceView.this.subscribeClickListener != null) {
                    PriceView.this.subscribeClickListener.onSubscribeClick(skuItem);
                }
            }
        } : null);
        // When enabled, a tap on the whole item layout also subscribes. When disabled, the
        // indicator is INVISIBLE (4) rather than GONE, so it keeps its space.
        if (z) {
            ((PriceViewBinding) this.mDataBinding).tvSubscribe.setEnabled(true);
            ((PriceViewBinding) this.mDataBinding).tvSubscribe.setTextColor(getResources().getColor(R.color.h3));
            mDataBinding.subscribeIndicator.setVisibility(0);
            ((PriceViewBinding) this.mDataBinding).itemLayout.setOnClickListener(view -> {
                if (PriceView.this.subscribeClickListener != null) {
                    PriceView.this.subscribeClickListener.onSubscribeClick(skuItem);
                }
            });
        } else {
            ((PriceViewBinding) this.mDataBinding).tvSubscribe.setEnabled(false);
            ((PriceViewBinding) this.mDataBinding).subscribeIndicator.setVisibility(4);
            ((PriceViewBinding) this.mDataBinding).tvSubscribe.setTextColor(getContext().getResources().getColor(R.color.cw));
        }
        int months = skuItem.getMonths();
        // Only this case changes visibility, setting the period and discount areas to GONE and the
        // lifetime tag to VISIBLE.
        if (months >= 1200) {
            ((PriceViewBinding) this.mDataBinding).periodLayout.setVisibility(8);
            ((PriceViewBinding) this.mDataBinding).discountLayout.setVisibility(8);
            ((PriceViewBinding) this.mDataBinding).lifetimeTag.setVisibility(0);
        }
        ((PriceViewBinding) this.mDataBinding).priceDetailView.setSkuItem(skuItem);
    }

    public void init() {
    }

    public int getBindLayout() {
        return R.layout.lm;
    }
}
