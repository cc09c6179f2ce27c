/*
 * Exposes the intent-payment sheet's views to the code that fills them. It holds no variables, so
 * every text, icon and click is set from outside through these fields, and the channel pages are
 * placed into container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.billing.ui.support.ShowSupportView;

/**
 * Base binding of pment_invoke_layout, the intent-payment sheet: close button (back), the coins or
 * VIP amount (coin_number), price, coin or VIP icon, the container the channel pages fill, the
 * support view, the reward line and the title bar under the status bar.
 */
public abstract class CoinVipBase extends ViewDataBinding {
    public final ImageView closeView;
    public final TextView amountView;
    public final TextView priceView;
    public final ImageView iconView;
    public final FrameLayout container;
    public final ShowSupportView effectView;
    public final TextView rewardCoinsView;
    public final ConstraintLayout statusBarView;

    public CoinVipBase(Object bindingComponent, View root, ImageView closeView, TextView amountView,
            TextView priceView, ImageView iconView, FrameLayout container, ShowSupportView effectView,
            TextView rewardCoinsView, ConstraintLayout statusBarView) {
        // Zero local fields: nothing here is observed, so the amount or price changes only when
        // callers write to the views again.
        super(0, root, bindingComponent);
        this.closeView = closeView;
        this.amountView = amountView;
        this.priceView = priceView;
        this.iconView = iconView;
        this.container = container;
        this.effectView = effectView;
        this.rewardCoinsView = rewardCoinsView;
        this.statusBarView = statusBarView;
    }
}
