/*
 * Exposes the leave-without-saving dialog's cancel and confirm texts to the editor, which sets
 * their clicks itself; nothing is bound from data.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the profile editor's leave-without-saving dialog (dialog_edit_exit): cancel and confirm.
 */
public abstract class DialogEditExitBinding extends ViewDataBinding {
    public final android.widget.TextView cancelView;
    public final android.widget.TextView confirmView;

    public DialogEditExitBinding(Object bindingComponent, View root, android.widget.TextView cancelView, android.widget.TextView confirmView) {
        // Zero local fields: the dialog observes nothing.
        super(0, root, bindingComponent);
        this.cancelView = cancelView;
        this.confirmView = confirmView;
    }
}
