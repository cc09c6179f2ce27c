/*
 * Click listener that dismisses its dialog before running the stored action. The action is
 * accepted as a LoginAction and kept as a Runnable.
 */
package app.dialog;

import android.view.View;

import login.LoginAction;

public final class DismissThenRunListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Runnable action;

    public DismissThenRunListener(androidx.appcompat.app.AlertDialog dialog, LoginAction action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        action.run();
    }
}
