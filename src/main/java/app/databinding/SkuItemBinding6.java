/*
 * Abstract binding that holds the nine views of a SKU item, from the title and price texts to a
 * SkuItemFlagView, and binds nothing itself; a concrete subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.billing.ui.coin.SkuItemFlagView;

public abstract class SkuItemBinding6 extends ViewDataBinding {

    public final TextView discountText;
    public final ImageView badgeImage;
    public final SkuItemFlagView flagView;
    public final ConstraintLayout rootLayout;
    public final TextView originalPriceText;
    public final TextView priceText;
    public final LinearLayout buttonLayout;
    public final TextView titleText;
    public final TextView tagText;


    /**
     * Arguments come in a different order from the fields, so a subclass must follow this
     * parameter list, for example buttonLayout second and rootLayout third.
     */
    public SkuItemBinding6(Object _bindingComponent, View _root, TextView discountText, LinearLayout buttonLayout, ConstraintLayout rootLayout, TextView originalPriceText, TextView priceText, ImageView badgeImage, SkuItemFlagView flagView, TextView titleText, TextView tagText) {
        super(0, _root, _bindingComponent);
        this.discountText = discountText;
        this.buttonLayout = buttonLayout;
        this.rootLayout = rootLayout;
        this.originalPriceText = originalPriceText;
        this.priceText = priceText;
        this.badgeImage = badgeImage;
        this.flagView = flagView;
        this.titleText = titleText;
        this.tagText = tagText;
    }

}
