/*
 * Draws the corner badge on SKU rows from the item's discount. A discount of 0 hides the badge, -1
 * shows the best-offer style, and any other value shows the saved percentage. The badge is tilted
 * 20 degrees toward the layout direction.
 */
package com.galtavik.happy.module.billing.ui.coin;

import app.databinding.FourTextBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.utility.DeviceUtils;

public class SkuItemFlagView extends FrameLayout {
    private FourTextBinding mFlagViewBinding;

    public SkuItemFlagView(Context context) {
        this(context, null);
    }

    public SkuItemFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The frame draws nothing itself; the inflated children do all the drawing.
        setWillNotDraw(true);

        mFlagViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.skuitem_flag_view,
                this, true);

    }

    public void setSkuItem(SkuItem item) {
        // The discount is compared exactly against 0 and -1, which choose the hidden and
        // best-offer cases.
        float discount = (float) item.getDiscount();
        if (discount == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (discount == -1) {
            // best offer
            mFlagViewBinding.actionText.setVisibility(View.GONE);
            mFlagViewBinding.subtitleText.setVisibility(View.GONE);
            mFlagViewBinding.titleText.setVisibility(VISIBLE);
            mFlagViewBinding.buttonContainer.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
        } else {
            mFlagViewBinding.buttonContainer.setBackgroundResource(R.drawable.get_coins_save_sgin);
            mFlagViewBinding.actionText.setVisibility(View.VISIBLE);
            mFlagViewBinding.subtitleText.setVisibility(View.VISIBLE);
            mFlagViewBinding.titleText.setVisibility(View.GONE);
            // The percentage is truncated to an int; for example, 0.25 shows as "25%".
            mFlagViewBinding.subtitleText.setText(((int) (discount * 100)) + "%");
        }
        // RTL layouts tilt by +20 degrees and LTR layouts by -20, so the badge leans toward the
        // row's leading corner.
        if (DeviceUtils.isRtl()) {
            setRotation(20);
        } else {
            setRotation(-20);
        }
    }


}
