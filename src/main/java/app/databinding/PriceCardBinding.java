/*
 * Holds the views of a price card: an image, title, subtitle and price texts, and a FrameLayout
 * container. It binds no variables; the constructor only keeps the views and passes the root and
 * component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class PriceCardBinding extends ViewDataBinding {

    // views
    public final RoundedImageView image;
    public final TextView titleText;
    public final TextView subtitleText;
    public final FrameLayout container;
    public final TextView priceText;

    public PriceCardBinding(Object _bindingComponent, View root_
, RoundedImageView image, TextView titleText, TextView subtitleText, FrameLayout container, TextView priceText) {
        super(0, root_, _bindingComponent);
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.priceText = priceText;
    }
}
