/*
 * Gives the create-account tip dialog typed access to its body, subtitle, price and title texts.
 * The constructor only stores them; nothing is bound or observed, so the dialog code sets every
 * text and listener itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the create-account tip dialog (dialog_tip_create_account) that FirstRushDialogHelper
 * shows: title and body texts, the cancel text (subtitleText) and the sign-in text (priceText).
 */
public abstract class LoginDialogBase extends ViewDataBinding {
    public final TextView bodyText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView titleText;

    /**
     * Four TextViews in a row: a swapped argument still compiles but puts content in the wrong
     * view.
     */
    public LoginDialogBase(Object bindingComponent, View root, TextView bodyText, TextView subtitleText,
            TextView priceText, TextView titleText) {
        // No observable local fields are registered for this dialog.
        super(0, root, bindingComponent);
        this.bodyText = bodyText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.titleText = titleText;
    }
}
