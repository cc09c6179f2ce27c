/*
 * Exposes the pending-payment dialog's views to the code that verifies the payment. That code
 * switches between the processing, timeout and success panels by setting their visibility
 * directly, since nothing here is bound from data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the pending-payment dialog's layout (dialog_payment_pending, StatusDialogBinding): the
 * title, the processing, timed-out and success panels and the dialog's buttons. Written from its
 * subclass and from PaymentPendingDialog, which switches the panels as the payment is verified.
 */
public abstract class DialogPaymentPendingBinding extends ViewDataBinding {
    public final Button secondaryButton;
    /**
     * The secondary and primary buttons are taken in constructor order, so a subclass that passed
     * them the other way round would swap their roles.
     */
    public final Button primaryButton;
    /** The close icon shown while the payment is processing. */
    public final ImageView processingButton;
    public final ConstraintLayout processingLayout;
    public final ConstraintLayout timeoutLayout;
    public final ConstraintLayout successLayout;
    public final TextView titleText;
    public final TextView descText;
    public final TextView waitText;
    public final TextView timeoutWaitText;

    public DialogPaymentPendingBinding(Object bindingComponent, View root, Button secondaryButton,
            Button primaryButton, ImageView processingButton, ConstraintLayout processingLayout,
            ConstraintLayout timeoutLayout, ConstraintLayout successLayout, TextView titleText,
            TextView descText, TextView waitText, TextView timeoutWaitText) {
        // Zero local fields, so a panel changes only when the caller writes to it.
        super(0, root, bindingComponent);
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.processingButton = processingButton;
        this.processingLayout = processingLayout;
        this.timeoutLayout = timeoutLayout;
        this.successLayout = successLayout;
        this.titleText = titleText;
        this.descText = descText;
        this.waitText = waitText;
        this.timeoutWaitText = timeoutWaitText;
    }
}
