/*
 * Abstract binding for a dialog's action area, with two buttons, an icon, a message and their
 * container. It also has a click-listener field that subclasses set through setClickHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogActionBinding extends ViewDataBinding {
    public final ConstraintLayout actionContainer;
    public View.OnClickListener clickHandler;
    public final ImageView iconView;
    public final Button leftButton;
    public final TextView messageText;
    public final Button rightButton;

    public abstract void setClickHandler(View.OnClickListener onClickListener);

    /**
     * Arguments run left button, icon, right button, container, message. All five fields are
     * final, so callers must keep this order.
     */
    public DialogActionBinding(Object bindingComponent, View view, Button leftButton, ImageView iconView, Button rightButton, ConstraintLayout actionContainer, TextView messageText) {
        super(0, view, bindingComponent);
        this.leftButton = leftButton;
        this.iconView = iconView;
        this.rightButton = rightButton;
        this.actionContainer = actionContainer;
        this.messageText = messageText;
    }
}
