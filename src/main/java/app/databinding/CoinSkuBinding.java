/*
 * Holds the five views of a coin SKU item (flag view, item layout, price, original price and bonus
 * text) for a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.billing.ui.coin.SkuItemFlagView;

public abstract class CoinSkuBinding extends ViewDataBinding {
    public final SkuItemFlagView flagView;
    public final LinearLayout itemLayout;
    public final TextView priceText;
    public final TextView originalPriceText;
    public final TextView bonusText;

    public CoinSkuBinding(Object objectLocalField, View view, SkuItemFlagView flagView, LinearLayout itemLayout, TextView priceText, TextView originalPriceText, TextView bonusText) {
        // Each view argument is stored under its field exactly as given. Nothing checks for null,
        // and no view gets a second name.
        super(0, view, objectLocalField);
        this.flagView = flagView;
        this.itemLayout = itemLayout;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.bonusText = bonusText;
    }
}
