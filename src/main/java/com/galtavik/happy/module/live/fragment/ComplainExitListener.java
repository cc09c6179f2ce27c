/*
 * Closes a ComplainDialog when the success animation started by ComplainResultCallback ends. It
 * tracks the close with reason "submit", finishes the dialog and shows the success toast. The
 * toast uses the application instance as its context, so it does not depend on the finished
 * dialog.
 */
package com.galtavik.happy.module.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.Toast;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;

public final class ComplainExitListener extends AnimatorListenerAdapter {

    public final ComplainDialog dialog;

    public ComplainExitListener(ComplainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        final ComplainDialog dialog = this.dialog;
        dialog.trackClose("submit");
        dialog.finish();
        Toast.makeText(MiApp.instance, R.string.live_rating_submit_success, Toast.LENGTH_LONG).show();
    }
}
