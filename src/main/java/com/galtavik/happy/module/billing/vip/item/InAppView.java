/*
 * Fills one coin-pack row from a SkuRow. It sets the price button, the coin count with any bonus,
 * a reward-VIP label with a discount tag, and enabled or disabled styling. bindData reads the
 * row's SkuItem and builds the coin text through getCoinsStr. A tap on the price goes to
 * postItemClick, which passes the item to the listener given to the constructor. mDataBinding is
 * inherited from BaseView and is built from the layout that getBindLayout names.
 */
package com.galtavik.happy.module.billing.vip.item;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.c.InAppViewBinding;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.vip.BaseView;
import com.galtavik.happy.module.billing.vip.SkuRow;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.utility.DensityUtils;

public class InAppView extends BaseView<InAppViewBinding, SkuRow> {
    private static final int LIFETIME_VIP_MONTH = 1200;
    /**
     * May be null, because postItemClick checks it before each call.
     */
    private ItemClickListener<SkuItem> onItemClickListener;

    public InAppView(Context context, ItemClickListener<SkuItem> itemClickListener) {
        super(context);
        this.onItemClickListener = itemClickListener;
    }

    public void bindData(final SkuRow skuRow) {
        final SkuItem skuItem = skuRow.skuItem;
        mDataBinding.tvPrice.setText(skuItem.getPrice());
        mDataBinding.tvCoins.setText(getCoinsStr(skuItem));
        mDataBinding.tvPrice.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                InAppView.this.postItemClick(skuItem);
            }
        });
        // Months are checked before days, so an item with both shows only the month reward. An
        // item with neither loses its reward label and discount tag.
        if (skuItem.getRewardVipMonths() != 0) {
            int rewardVipMonths = skuItem.getRewardVipMonths();
            // Reward months of 1200 or more count as a lifetime reward. The discount label and
            // value are set to GONE (8) and the lifetime tag to VISIBLE (0).
            if (rewardVipMonths >= 1200) {
                ((InAppViewBinding) this.mDataBinding).tvRewardVip.setText(R.string.jj);
                ((InAppViewBinding) this.mDataBinding).discountTag.setBackgroundResource(R.drawable.qh);
                mDataBinding.tvDiscountLabel.setVisibility(8);
                mDataBinding.tvDiscount.setVisibility(8);
                mDataBinding.lifetimeTag.setVisibility(0);
            } else {
                String string = rewardVipMonths == 1 ? mDataBinding.tvRewardVip.getResources().getString(R.string.jn, Integer.valueOf(rewardVipMonths)) : mDataBinding.tvRewardVip.getResources().getString(R.string.jm);
                ((InAppViewBinding) this.mDataBinding).tvRewardVip.setText(String.format(string, new Object[]{Integer.valueOf(rewardVipMonths)}));
                // getDiscount is a fraction that is scaled to a percent and truncated. For
                // example, 0.355 becomes 35.5, which is cast to 35 and shown as "35%".
                mDataBinding.tvDiscount.setText(((int) (skuItem.getDiscount() * 100.0f)) + "%");
            }
        } else if (skuItem.getRewardVipDays() != 0) {
            // The day count fills the format placeholder in string jh, so the label shows the
            // number of reward days.
            String format = String.format(mDataBinding.tvRewardVip.getResources().getString(R.string.jh), new Object[]{Integer.valueOf(skuItem.getRewardVipDays())});
            ((InAppViewBinding) this.mDataBinding).tvRewardVip.setText(format);
            mDataBinding.tvDiscount.setText(((int) (skuItem.getDiscount() * 100.0f)) + "%");
        } else {
            ((InAppViewBinding) this.mDataBinding).tvRewardVip.setVisibility(8);
            ((InAppViewBinding) this.mDataBinding).discountTag.setVisibility(8);
        }
        // In right-to-left layouts the discount tag is turned 20 degrees.
        if (DensityUtils.isRtl()) {
            ((InAppViewBinding) this.mDataBinding).discountTag.setRotation(20.0f);
        }
        // An enabled row gets a clickable price, color b3 and a visible indicator. The return
        // skips the disabled styling below.
        if (skuRow.enabled) {
            ((InAppViewBinding) this.mDataBinding).tvPrice.setEnabled(true);
            ((InAppViewBinding) this.mDataBinding).tvPrice.setTextColor(getResources().getColor(R.color.b3));
            mDataBinding.priceIndicator.setVisibility(0);
            return;
        }
        ((InAppViewBinding) this.mDataBinding).tvPrice.setEnabled(false);
        ((InAppViewBinding) this.mDataBinding).priceIndicator.setVisibility(4);
        ((InAppViewBinding) this.mDataBinding).tvPrice.setTextColor(getContext().getResources().getColor(R.color.cw));
    }

    /**
     * With no positive bonus only the base count is returned, so counts 100 with reward 0 gives
     * "100". Otherwise both numbers fill string dt. With counts 100 and reward 20, the colored
     * span runs from index 3, the length of "100", to the end of the text.
     */
    private CharSequence getCoinsStr(SkuItem skuItem) {
        if (skuItem.getRewardCounts() <= 0) {
            return String.valueOf(skuItem.getCounts());
        }
        String valueOf = String.valueOf(skuItem.getCounts());
        String valueOf2 = String.valueOf(skuItem.getRewardCounts());
        String string = MiApp.getInstance().getResources().getString(R.string.dt, new Object[]{valueOf, valueOf2});
        SpannableString spannableString = new SpannableString(string);
        // Highlight the reward part that follows the base coin count
        spannableString.setSpan(new ForegroundColorSpan(MiApp.getInstance().getResources().getColor(R.color.cr)), valueOf.length(), string.length(), 0);
        return spannableString;
    }

    /**
     * The tap is dropped when no listener was supplied.
     */
    private void postItemClick(SkuItem skuItem) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(skuItem);
        }
    }

    public void init() {
    }

    public int getBindLayout() {
        return R.layout.fy;
    }
}
