/*
 * Exposes the recharge dialog's views to the code that fills the product list and the coin
 * balance, and that flips viewFlipper between the list and the learn-more content.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the recharge dialog (dialog_recharge): the coupon hint, the included learn-more
 * content, close button, product list, coin balance and the switcher between list and content.
 * The included binding is local field 0.
 */
public abstract class CouponBase extends ViewDataBinding {
    public final TextView couponHint;
    public final ButtonBinding learnMoreContent;
    public final ImageView ivClose;
    public final RecyclerView recyclerView;
    public final TextView tvCoins;
    public final ViewSwitcher viewFlipper;

    public CouponBase(Object bindingComponent, View root, TextView couponHint, ButtonBinding learnMoreContent,
            ImageView ivClose, RecyclerView recyclerView, TextView tvCoins, ViewSwitcher viewFlipper) {
        // The 1 reserves the single local field for the included learnMoreContent binding, so
        // changes inside it are tracked through slot 0.
        super(1, root, bindingComponent);
        this.couponHint = couponHint;
        this.learnMoreContent = learnMoreContent;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvCoins = tvCoins;
        this.viewFlipper = viewFlipper;
    }
}
