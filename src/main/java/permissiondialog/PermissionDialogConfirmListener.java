/*
 * On a click, calls the item listener with a null item and then dismisses the dialog.
 */
package permissiondialog;

import android.app.Dialog;
import android.view.View;

import ui.callback.ItemClickListener;

/**
 * The confirm button of the permission explanation: asks for the permissions, then closes it.
 */
public final class PermissionDialogConfirmListener implements View.OnClickListener {
    public final ItemClickListener listener;
    public final Dialog dialog;

    public PermissionDialogConfirmListener(ItemClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so its request starts while the dialog is still on
        // screen; the listener must accept a null item.
        listener.onItemClick(null);
        dialog.dismiss();
    }
}
