/*
 * When the progress dialog is cancelled, this disposes and clears the helper's pending
 * channel-wait subscriptions, so a later channel response no longer leads anywhere through them.
 * Unlike dismissDialog(), it leaves the helper's dialog field set.
 */
package billing.payment;

import android.content.DialogInterface;

import io.reactivex.disposables.Disposable;
import java.util.ArrayList;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final BillingHelper manager;

    public CancelDismissListener(BillingHelper man) {
        this.manager = man;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        BillingHelper man = manager;
        ArrayList<Disposable> disposables = man.pendingDisposables;
        for (Disposable target : disposables) {
            target.dispose();
        }
        disposables.clear();
    }
}
