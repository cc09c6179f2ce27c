/*
 * Abstract base binding holding a confirm Button, title and message TextViews, and a click
 * listener that subclasses set through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding
{
    /**
     * Not assigned in this class, so it starts null.
     */
    public View.OnClickListener clickListener;
    public final Button confirmButton;
    public final TextView titleView;
    public final TextView messageView;
    
    /**
     * Takes the root view first and the component last, passing 0 to ViewDataBinding.
     */
    public ClickableTextBinding(final View view, final Button confirmButton, final TextView messageView, final TextView titleView, final Object component) {
        super(0, view, component);
        this.confirmButton = confirmButton;
        this.messageView = messageView;
        this.titleView = titleView;
    }
    
    public abstract void setClickListener(final View.OnClickListener clickListener);
}
