/*
 * Click listener that closes the given dialog and then runs the given action, so the action starts
 * with the dialog already dismissed.
 */
package app.dialog;

import android.view.View;

import actions.DismissAction;

public final class DismissThenRunClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Runnable action;

    /**
     * The action is accepted as a DismissAction and kept only as a plain Runnable.
     */
    public DismissThenRunClickListener(androidx.appcompat.app.AlertDialog dialog, DismissAction action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        action.run();
    }

}
