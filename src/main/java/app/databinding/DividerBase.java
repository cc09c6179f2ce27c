/*
 * Holds the hinted user row's views, passed in by a subclass and stored one-to-one in final
 * fields, and tracks no observable fields. The container and hintContainer fields are typed as
 * plain Views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the hinted user row (view_user_item_hint) that UserItemHintView inflates: left and right
 * texts, the right arrow, a hint text, and the two dividers (the bottom one shown with the left
 * part, the top one in hint mode).
 */
public abstract class DividerBase extends ViewDataBinding {
    public final View container;
    public final ImageView rightView;
    public final LinearLayout rootLayout;
    public final View hintContainer;
    public final TextView hintText;
    public final TextView leftText;
    public final TextView rightText;

    /**
     * The argument order is container, right arrow, root layout, hint container, hint text, left
     * text, right text. A subclass must keep this order, since the two View and the two TextView
     * parameters could be swapped without a compile error.
     */
    public DividerBase(Object bindingComponent, View root, View container, ImageView rightView,
            LinearLayout rootLayout, View hintContainer, TextView hintText, TextView leftText, TextView rightText) {
        super(0, root, bindingComponent);
        this.container = container;
        this.rightView = rightView;
        this.rootLayout = rootLayout;
        this.hintContainer = hintContainer;
        this.hintText = hintText;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
