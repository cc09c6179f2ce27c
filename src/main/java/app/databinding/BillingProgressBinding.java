/*
 * Holds the views of the billing progress layouts for their callers and binds no data itself. One
 * TextView is stored as both overlay and titleText, and one optional progress view as both
 * progressBar and loadingView, so a change made through one name shows through the other.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the billing progress layouts (layout_billing_progress, included by the billing
 * web screens, and dialog_billing_progress): the text over the progress, which also takes the
 * taps on the overlay.
 */
public abstract class BillingProgressBinding extends SingleTextBinding4 {
    public final TextView overlay;
    /** The same text, as the web screens' header reads it (their title while loading). */
    public final TextView titleText;
    /** The progress row of layout_billing_progress; null in the dialog's layout. */
    public final View progressBar;
    /** The progress row, as the web screens' header shows and hides it while a page loads. */
    public final View loadingView;

    /**
     * For layouts without a progress row: it passes null, so progressBar and loadingView are both
     * null and callers must check before using them.
     */
    public BillingProgressBinding(Object bindingComponent, View root, TextView overlay) {
        this(bindingComponent, root, overlay, null);
    }

    public BillingProgressBinding(Object bindingComponent, View root, TextView overlay, View progressBar) {
        super(bindingComponent, root, overlay);
        this.overlay = overlay;
        this.titleText = overlay;
        this.progressBar = progressBar;
        this.loadingView = progressBar;
    }
}
