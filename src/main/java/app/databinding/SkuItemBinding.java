package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.billing.ui.coin.SkuItemFlagView;

/**
 * Base binding for a purchasable item row: flag, title, subtitle and price views.
 */
public abstract class SkuItemBinding extends ViewDataBinding {
    public final SkuItemFlagView flagView;
    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView titleText;
    
    public SkuItemBinding(final Object bindingComponent, final View view, final SkuItemFlagView flagView, final TextView titleText, final TextView subtitleText, final TextView priceText) {
        super(0, view, bindingComponent);
        this.flagView = flagView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
