package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the billing progress layouts (layout_billing_progress, included by the billing
 * web screens, and dialog_billing_progress): the text over the progress, which also takes the
 * taps on the overlay.
 */
public abstract class BillingProgressBinding extends ViewDataBinding {
    public final TextView overlay;

    public BillingProgressBinding(Object bindingComponent, View root, TextView overlay) {
        super(0, root, bindingComponent);
        this.overlay = overlay;
    }
}
