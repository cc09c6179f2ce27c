/*
 * Moves the home startup flow to its next state whenever the dialog it listens to is dismissed, by
 * the user or by code.
 */
package homeevents;

import android.content.DialogInterface;

import com.galtavik.happy.module.home.HomeStartupFlow;

public final class HomeDialogDismissHandler implements android.content.DialogInterface.OnDismissListener {
    public final HomeStartupFlow home;

    public HomeDialogDismissHandler(HomeStartupFlow homeStartupFlow) {
        home = homeStartupFlow;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        home.advanceState();
    }
}
