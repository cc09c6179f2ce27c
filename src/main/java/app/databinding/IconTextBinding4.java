/*
 * Stores a title, an icon and a hint view for subclasses, with no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base class with a title, an icon and a hint view.
 */
public abstract class IconTextBinding4 extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;
    public final TextView hintView;

    /**
     * The view comes first and the component last, unlike most bindings here, and the icon comes
     * before the title.
     */
    public IconTextBinding4(View view, ImageView iconView, TextView titleView, TextView hintView, Object bindingComponent) {
        // No observable local fields are registered for this layout.
        super(0x0, view, bindingComponent);

        // The fields are assigned by name, so the constructor's unusual parameter order has no
        // effect on which view lands in which field.
        this.titleView = titleView;
        this.iconView = iconView;
        this.hintView = hintView;
    }

}
