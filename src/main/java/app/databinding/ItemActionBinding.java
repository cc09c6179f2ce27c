/*
 * Abstract data-binding holder for an action item: four text views and two plain views are kept in
 * final fields, and the click listener is left to subclasses through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {
    public final View dividerView;
    public final TextView actionText;
    public final TextView messageText;
    public final TextView titleText;
    public final TextView footerText;
    public final View spacerView;
    public View.OnClickListener clickListener;

    /**
     * Argument order is title, message, action, divider, spacer, footer, which differs from the
     * field order, so callers must follow this signature.
     */
    public ItemActionBinding(Object obj, View view, TextView title, TextView message, TextView action,
                             View divider, View spacer, TextView footer) {
        super(0, view, obj);
        this.titleText = title;
        this.messageText = message;
        this.actionText = action;
        this.dividerView = divider;
        this.spacerView = spacer;
        this.footerText = footer;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
