/*
 * Keeps final references to the six views of one inflated prime prompt, assigned once by the
 * constructor in the order they are passed, so callers reach them without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the prime prompt's layout (prime_dialog_layout, PrimeDialogBinding2): close icon,
 * title, the content with its detail link, and the action with its pulsing ripple. Written from
 * its subclass and from PrimeDialogFragment and its ripple animation, which read it.
 */
public abstract class PrimeDialogBinding extends ViewDataBinding {
    public final ImageView ivClose;
    /**
     * Stored as given, apart from root, with no check that it is the same view as root.
     */
    public final ConstraintLayout mboundView0;
    public final TextView tvDetail;
    public final TextView titleText;
    /**
     * Typed only as View, so without a cast callers can apply only generic view operations to it,
     * such as scaling, alpha or visibility.
     */
    public final View rippleView;
    public final TextView btnAction;

    public PrimeDialogBinding(Object bindingComponent, View root, ImageView ivClose, ConstraintLayout mboundView0,
            TextView tvDetail, TextView titleText, View rippleView, TextView btnAction) {
        super(0, root, bindingComponent);
        this.ivClose = ivClose;
        this.mboundView0 = mboundView0;
        this.tvDetail = tvDetail;
        this.titleText = titleText;
        this.rippleView = rippleView;
        this.btnAction = btnAction;
    }
}
