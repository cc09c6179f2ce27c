/*
 * Abstract base holding the four views of a SKU item layout, a flag view and three texts, as
 * public final fields. The constructor takes them in the order flag, price, VIP, coins and sets
 * each field from the parameter of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.billing.ui.coin.SkuItemFlagView;

public abstract class SkuItemBinding extends ViewDataBinding {
    public final SkuItemFlagView flagView;
    public final TextView priceText;
    public final TextView vipText;
    public final TextView coinsText;
    
    public SkuItemBinding(final Object bindingComponent, final View view, final SkuItemFlagView flagView, final TextView priceText, final TextView vipText, final TextView coinsText) {
        super(0, view, bindingComponent);
        this.flagView = flagView;
        this.vipText = vipText;
        this.coinsText = coinsText;
        this.priceText = priceText;
    }
}
