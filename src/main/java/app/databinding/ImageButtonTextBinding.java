/*
 * Abstract base binding holding an action Button, an icon, and title and subtitle TextViews. It
 * passes 0, the root and the component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonTextBinding extends ViewDataBinding
{
    public final Button actionButton;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    
    /**
     * The root view comes first and the component last, while fields are assigned in parameter
     * order.
     */
    public ImageButtonTextBinding(final View view, final Button actionButton, final ImageView iconView, final TextView titleView, final TextView subtitleView, final Object component) {
        super(0, view, component);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
