/*
 * Gives the learn-more block typed access to its confirm button, with no variables or observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of learn_more_content_no_title, the learn-more block included by the VIP and
 * coupon dialogs: its confirm button.
 */
public abstract class LearnMoreContentBinding extends ViewDataBinding {
    public final Button confirmButton;

    public LearnMoreContentBinding(Object bindingComponent, View root, Button confirmButton) {
        // No observable local fields are registered.
        super(0, root, bindingComponent);
        this.confirmButton = confirmButton;
    }
}
