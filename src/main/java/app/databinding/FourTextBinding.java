/*
 * Abstract binding base holding a title, a subtitle, an action text and a LinearLayout named
 * buttonContainer. The constructor copies the four views passed by a subclass into final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout buttonContainer;
    public final TextView actionText;

    public FourTextBinding(Object component, View root, TextView titleText, TextView subtitleText, LinearLayout buttonContainer, TextView actionText) {
        super(0, root, component);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.buttonContainer = buttonContainer;
        this.actionText = actionText;
    }
}
