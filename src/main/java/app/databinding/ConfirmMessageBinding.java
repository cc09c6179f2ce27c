/*
 * Abstract binding base that stores a layout's confirm button and message text in final fields,
 * which subclasses supply through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmMessageBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final TextView messageText;

    public ConfirmMessageBinding(Object component, View root, Button confirmButton, TextView messageText) {
        super(0, root, component);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }
}
