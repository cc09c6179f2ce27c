/*
 * Click handler that reports the dialog named "LiveBillingDialog" as dismissed to the shared
 * BillingDialogManager, then closes the dialog it holds.
 */
package app.common;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galtavik.happy.module.billing.util.BillingDialogManager;

public final class BillingInfoClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public BillingInfoClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        BillingDialogManager.getInstance().notifyDismissed("LiveBillingDialog");
        dialog.dismiss();
    }
}
