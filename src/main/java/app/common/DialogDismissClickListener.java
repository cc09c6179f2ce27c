/*
 * Click listener that dismisses its dialog first and then runs the given
 * LiveCallFragment.PendingAction, if one was passed. The action is stored as a Runnable.
 */
package app.common;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galtavik.happy.module.live.fragment.LiveCallFragment;

public class DialogDismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Runnable runnable;

    public DialogDismissClickListener(AlertDialog alertDialog, LiveCallFragment.PendingAction action) {
        this.dialog = alertDialog;
        this.runnable = action;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (runnable != null) {
            runnable.run();
        }
    }
}
