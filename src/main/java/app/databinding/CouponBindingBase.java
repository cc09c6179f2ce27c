/*
 * Exposes the call's recharge dialog views to the code that fills the products, writes the
 * per-minute price into tvPrice and its description into tvDesc, and switches viewFlipper between
 * the list and learn-more.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the call's recharge dialog (dialog_live_recharge): the reward hint (coupon_hint),
 * the learn-more block (the include, local field 0), close button, product list, the per-minute
 * price and its description, and the switcher between list and learn-more.
 */
public abstract class CouponBindingBase extends ViewDataBinding {
    public final TextView rewardText;
    public final LearnMoreContentBinding learnMoreInclude;
    public final ImageView ivClose;
    public final RecyclerView recyclerView;
    public final TextView tvDesc;
    public final TextView tvPrice;
    public final ViewSwitcher viewFlipper;

    public CouponBindingBase(Object bindingComponent, View root, TextView rewardText,
            LearnMoreContentBinding learnMoreInclude, ImageView ivClose, RecyclerView recyclerView,
            TextView tvDesc, TextView tvPrice, ViewSwitcher viewFlipper) {
        // One local field, slot 0, is reserved for the learnMoreInclude binding; the layouts here
        // that have no include pass 0.
        super(1, root, bindingComponent);
        this.rewardText = rewardText;
        this.learnMoreInclude = learnMoreInclude;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
        this.viewFlipper = viewFlipper;
    }
}
