/*
 * Holds the views of a dialog layout, one button and three text views, as public final fields that
 * the constructor fills once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionDialogBinding extends ViewDataBinding {
    // views
    public final Button actionButton;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Takes views as button, title, subtitle, footer, which is not the field order, so callers
     * must match it.
     */
    public ActionDialogBinding(Object component, View root, Button actionButton, TextView titleText, TextView subtitleText, TextView footerText) {
        super(0, root, component);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
