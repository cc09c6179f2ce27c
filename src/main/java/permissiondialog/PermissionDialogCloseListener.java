/*
 * Keeps the dialog and, on a click, only dismisses it, so any follow-up has to come from listeners
 * set on the dialog itself.
 */
package permissiondialog;

import android.app.Dialog;
import android.view.View;

/**
 * The close icon of the permission explanation: dismissing it moves the startup flow on.
 */
public final class PermissionDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public PermissionDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
