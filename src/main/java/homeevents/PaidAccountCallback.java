/*
 * Receives account info. For a paid user, it has the ActivityEntryController fetch its activity
 * config for the stored listener, with true as the flag. It then registers the controller as an
 * account listener in every case, including a null response.
 */
package homeevents;

import account.SessionManager;

import app.scheduling.ReleaseTask;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.home.ActivityEntryController;
import com.galtavik.happy.utility.MainInfoListener;

public final class PaidAccountCallback implements MainInfoListener {

    public final ActivityEntryController home;
    public final ActivityEntryController.ActivityEntryListener target;

    /**
     * The ReleaseTask is assignable to ActivityEntryListener and is kept as the listener for the
     * config fetch.
     */
    public PaidAccountCallback(ActivityEntryController home, ReleaseTask target) {
        this.home = home;
        this.target = target;
    }

    @Override
    public final void onResult(Object response) {
        VCProto.AccountInfo info = (VCProto.AccountInfo) response;
        if (info != null && info.userAccount != null && info.userAccount.paid) {
            home.fetchActivityConfig(target, true);
        }

        // Runs after the paid check, whether or not the fetch happened.
        SessionManager.getInstance().addAccountListener(home);
    }
}
