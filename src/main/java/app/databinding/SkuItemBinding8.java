/*
 * Abstract base for a purchasable item row. It keeps final references to a flag view, an icon and
 * four text views (price, original price, discount and label), all set once in the constructor.
 * The SkuItem field is never written here; subclasses implement setSku to supply it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.coin.SkuItemFlagView;

public abstract class SkuItemBinding8 extends ViewDataBinding {
    public final SkuItemFlagView flagView;
    public final TextView priceText;
    public final TextView originalPriceText;
    public final TextView discountText;
    public final ImageView iconView;
    public final TextView labelText;

    /**
     * Defaults to null until a subclass stores an item.
     */
    public SkuItem skuItem;

    public SkuItemBinding8(Object bindingComponent, View root,
                              SkuItemFlagView flagView,
                              TextView priceText,
                              TextView originalPriceText,
                              TextView discountText,
                              ImageView iconView,
                              TextView labelText) {
        super(0, root, bindingComponent);
        this.flagView = flagView;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    /**
     * There is no body here; each subclass decides how the item reaches the six views.
     */
    public abstract void setSku(SkuItem item);

}
