/*
 * Keeps a card's title and subtitle text views and its left and right containers in final fields.
 * It also leaves a public click listener that only subclasses can apply.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableCardBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout leftContainer;
    public final ConstraintLayout rightContainer;

    /**
     * This class never writes the listener, so it stays null unless subclass code sets it, for
     * example through setClickListener.
     */
    public View.OnClickListener clickListener;

    /**
     * titleView and subtitleView share the TextView type, and the two containers share
     * ConstraintLayout, so swapping either pair still compiles but fills the wrong fields.
     */
    public ClickableCardBinding(Object bindingComponent, View view, TextView titleView, TextView subtitleView, ConstraintLayout leftContainer, ConstraintLayout rightContainer) {
        super(0x0, view, bindingComponent);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

}
