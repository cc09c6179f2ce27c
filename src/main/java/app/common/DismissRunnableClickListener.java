/*
 * Click listener that dismisses its dialog and then runs the given runnable. A null runnable is
 * allowed and makes the click a plain dismiss.
 */
package app.common;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissRunnableClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Runnable runnable;

    public DismissRunnableClickListener(AlertDialog alertDialog, Runnable runnable) {
        this.dialog = alertDialog;
        this.runnable = runnable;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (runnable != null) {
            runnable.run();
        }
    }
}
