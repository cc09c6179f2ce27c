package billing.payment;

import android.content.DialogInterface;

import disposables.DisposableHandle;

import java.util.ArrayList;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final BillingHelper manager;

    public CancelDismissListener(BillingHelper man) {
        this.manager = man;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        BillingHelper man = manager;
        ArrayList<DisposableHandle> disposables = man.pendingDisposables;
        for (DisposableHandle target : disposables) {
            target.dispose();
        }
        disposables.clear();
    }
}
