/*
 * Abstract binding that exposes a divider and three text views (title, subtitle, value) as final
 * fields, and exposes the divider a second time under another name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DescriptionBinding extends ViewDataBinding {
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    /** The prime screen's pulsing purchase background: the divider slot under the name it reads. */
    public final View rippleView;

    /**
     * rippleView is assigned the same divider argument, so both fields always refer to one view,
     * and anything done through either name shows on that single view.
     */
    public DescriptionBinding(Object _bindingComponent, View _root, View divider, TextView titleText, TextView subtitleText, TextView valueText) {
        super(0, _root, _bindingComponent);
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.rippleView = divider;
    }
}
