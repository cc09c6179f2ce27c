/*
 * Click listener that dismisses its dialog. Its runnable field is always null, so nothing else
 * runs after the dismiss.
 */
package app.common;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissOnClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Runnable runnable = null;

    public DismissOnClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (runnable != null) {
            runnable.run();
        }
    }
}
