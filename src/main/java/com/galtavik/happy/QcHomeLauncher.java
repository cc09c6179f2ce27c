package com.galtavik.happy;

import android.content.Intent;

import com.galtavik.happy.random.MiQcHomeActivity;
import com.galtavik.happy.utility.UIHelper;

/**
 * Reopens the match home screen for an incoming call on role 101.
 */
public final class QcHomeLauncher implements Runnable {
    public final MiApp app;

    public QcHomeLauncher(MiApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        // Opens the screen only when the user is waiting for a match and it is not already in the
        // foreground; getForegroundActivity must not return null here.
        if (MiQcHomeActivity.isWaitingForMatch(app.getApplicationContext())
                && !UIHelper.getForegroundActivity().contains("MiQcHomeActivity")) {
            Intent intent = new Intent(app.getApplicationContext(), MiQcHomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.getApplicationContext().startActivity(intent);
        }
    }
}
