/*
 * Gives a payment channel row typed references to its reward icon, discount flag, sku info layout,
 * channel icon, radio check box and reward text. The constructor only stores them, and nothing is
 * observed, so selection state is driven from outside.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a payment channel row (invoke_item_layout): icon, check box, reward coins,
 * discount flag and sku info.
 */
public abstract class InvokeItemBinding extends ViewDataBinding {
    public final ImageView rewardIconView;
    public final View discountView;
    public final LinearLayout skuInfoView;
    public final ImageView iconView;
    public final RadioButton checkBox;
    public final TextView rewardView;

    /**
     * discountView is a plain View, so callers can only toggle it, not set text on it, without
     * casting.
     */
    public InvokeItemBinding(Object bindingComponent, View root, ImageView rewardIconView, View discountView,
            LinearLayout skuInfoView, ImageView iconView, RadioButton checkBox, TextView rewardView) {
        // No observable local fields are registered.
        super(0, root, bindingComponent);
        this.rewardIconView = rewardIconView;
        this.discountView = discountView;
        this.skuInfoView = skuInfoView;
        this.iconView = iconView;
        this.checkBox = checkBox;
        this.rewardView = rewardView;
    }
}
