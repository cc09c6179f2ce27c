/*
 * Gives an in-app product card typed references to its price, check mark, title, lifetime and hint
 * texts, badge, discount text and coin count. The constructor only stores the eight views, and
 * nothing is bound or observed here, so callers set each view's content themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of an in-app product card (inapp_include): price, its check mark, the reward title,
 * the saving badge with its texts, and the coin count.
 */
public abstract class InAppIncludeBinding extends ViewDataBinding {
    public final TextView priceButton;
    public final ImageView checkView;
    public final TextView titleText;
    public final TextView lifetimeView;
    public final TextView hintView;
    public final LinearLayout badgeView;
    public final TextView discountText;
    public final TextView coinsText;

    /**
     * Callers must pass the views in exactly this order; several are TextViews, so a swapped pair
     * still compiles but writes into the wrong view.
     */
    public InAppIncludeBinding(Object bindingComponent, View root, TextView priceButton, ImageView checkView,
            TextView titleText, TextView lifetimeView, TextView hintView, LinearLayout badgeView,
            TextView discountText, TextView coinsText) {
        // Zero observable local fields, so no field-change callbacks are wired for this card.
        super(0, root, bindingComponent);
        this.priceButton = priceButton;
        this.checkView = checkView;
        this.titleText = titleText;
        this.lifetimeView = lifetimeView;
        this.hintView = hintView;
        this.badgeView = badgeView;
        this.discountText = discountText;
        this.coinsText = coinsText;
    }
}
