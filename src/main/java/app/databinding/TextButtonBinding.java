/*
 * Abstract binding holding a title, a subtitle and an action button. Unlike the other bindings
 * here, its constructor takes the view first and the binding component last.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView subtitleText;
    public final TextView titleText;

    public TextButtonBinding(View view, Button actionButton, TextView titleText, TextView subtitleText, Object bindingComponent) {
        super(0, view, bindingComponent);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }
}
