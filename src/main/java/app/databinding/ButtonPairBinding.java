/*
 * Holds four views of one layout, an action button, a CardView and title and subtitle texts, as
 * final fields set once by the constructor for a subclass to use.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
    public final Button actionButton;
    public final CardView cardView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ButtonPairBinding(Object _bindingComponent, View _root, Button actionButton, CardView cardView, TextView titleView, TextView subtitleView) {
        super(0, _root, _bindingComponent);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
