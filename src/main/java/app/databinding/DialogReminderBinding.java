/*
 * Holds the reminder dialog's three text views, passed in by a subclass after mapping; the zero
 * count given to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the reminder dialog (dialog_reminder): its title, confirm and cancel texts.
 */
public abstract class DialogReminderBinding extends ViewDataBinding {
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final TextView tvTitle;

    public DialogReminderBinding(Object bindingComponent, View root, TextView tvCancel, TextView tvConfirm,
            TextView tvTitle) {
        super(0, root, bindingComponent);
        // The cancel and confirm texts are exposed as cancelButton and confirmButton, so callers
        // reach them under those names.
        this.cancelButton = tvCancel;
        this.confirmButton = tvConfirm;
        this.tvTitle = tvTitle;
    }
}
