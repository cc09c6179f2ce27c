/*
 * Keeps the price and title text views of one inflated payment layout as final references, fixed
 * once by the constructor so callers write to them without looking them up again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the multi-payment dialog's layout (dialog_multi_payment, PaymentProgressBinding): its
 * price and title. Written from its subclass, which hands it these two views.
 */
public abstract class PaymentProgressBase extends ViewDataBinding {
    public final TextView priceText;
    public final TextView titleText;

    public PaymentProgressBase(Object bindingComponent, View root, TextView priceText, TextView titleText) {
        super(0, root, bindingComponent);
        this.priceText = priceText;
        this.titleText = titleText;
    }
}
