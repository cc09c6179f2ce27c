/*
 * Holds two buttons and two text views of a dialog layout as public final fields. Unlike the other
 * bases here, the constructor takes the root view first and the Object last, then passes 0 as the
 * base class's first argument.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBindingBase extends ViewDataBinding
{
    public final Button confirmButton;
    public final Button cancelButton;
    public final TextView titleText;
    public final TextView messageText;
    
    public TwoButtonBindingBase(final View view, final Button confirmButton, final Button cancelButton, final TextView titleText, final TextView messageText, final Object o) {
        super(0, view, o);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
