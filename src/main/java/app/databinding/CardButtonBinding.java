/*
 * Keeps an action button, a CardView and a message text as final fields for a subclass binding;
 * the constructor only stores the views it is given, so callers must pass them already cast.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public final CardView cardView;
    public final TextView messageView;

    public CardButtonBinding(Object _bindingComponent, View _root, Button actionButton, CardView cardView, TextView messageView) {
        super(0, _root, _bindingComponent);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.messageView = messageView;
    }
}
