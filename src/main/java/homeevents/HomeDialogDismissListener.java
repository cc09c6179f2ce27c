/*
 * Calls advanceState on the HomeStartupFlow each time its dialog closes, letting the startup
 * sequence move on once that dialog is gone.
 */
package homeevents;

import android.content.DialogInterface;

import com.galtavik.happy.module.home.HomeStartupFlow;

public final class HomeDialogDismissListener implements DialogInterface.OnDismissListener {

    public final HomeStartupFlow home;

    public HomeDialogDismissListener(HomeStartupFlow homeStartupFlow) {
        home = homeStartupFlow;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        home.advanceState();
    }
}
