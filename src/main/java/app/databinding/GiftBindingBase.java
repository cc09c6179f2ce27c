/*
 * Holds direct references to the six views of a sender, gift and receiver line inside a horizontal
 * scroll view, so subclasses and callers reach them without looking up views. The constructor only
 * stores what it is given, and no bindable variables are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the trumpet queue line (view_trumpet_queue and its layout-tr variant): sender text, gift
 * image and receiver text in a row that scrolls across a horizontal scroll view.
 */
public abstract class GiftBindingBase extends ViewDataBinding {
    public final HorizontalScrollView scrollView;
    public final ImageView giftImage;
    public final LinearLayout scrollLayout;
    public final LinearLayout textLayout;
    public final TextView fromText;
    public final TextView toText;

    public GiftBindingBase(Object bindingComponent, View root, HorizontalScrollView scrollView, ImageView giftImage,
            LinearLayout scrollLayout, LinearLayout textLayout, TextView fromText, TextView toText) {
        // Zero observable local fields are registered, so the data binding base tracks no
        // observable object for this layout.
        super(0, root, bindingComponent);
        this.scrollView = scrollView;
        this.giftImage = giftImage;
        this.scrollLayout = scrollLayout;
        this.textLayout = textLayout;
        this.fromText = fromText;
        this.toText = toText;
    }
}
