/*
 * Abstract base holding an ImageView and two TextViews as final public fields, each stored
 * unchanged by the constructor for concrete bindings to read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;

    public ItemTextBinding(Object parentComponent, View root, ImageView icon, TextView titleText, TextView subtitleText) {
        super(0, root, parentComponent);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
