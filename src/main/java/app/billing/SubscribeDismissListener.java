/*
 * Runs when the subscription progress dialog is dismissed. It releases the launcher's billing
 * client, closes the dialog and sets both launcher fields to null. After that, a late
 * launchSubscribeIntent call finds billingHelper null and opens nothing.
 */
package app.billing;

import android.app.Dialog;
import android.content.DialogInterface;

import com.galtavik.happy.ui.widgets.ProgressDialog;

public final class SubscribeDismissListener implements DialogInterface.OnDismissListener {
   public final SubscribeLauncher launcher;

   public SubscribeDismissListener(SubscribeLauncher launcher) {
      this.launcher = launcher;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      SubscribeLauncher launcher = this.launcher;

      // Errors from release and dismiss are swallowed, so the fields below are cleared even if
      // teardown fails.
      try {
         BillingManager billingHelper = launcher.billingHelper;
         if (billingHelper != null) {
            billingHelper.release();
         }
      } catch (Exception e) {
      }
      ProgressDialog progressDialog = launcher.dialog;
      if (progressDialog != null) {
         try {
            Dialog dialog = progressDialog.dialog;
            if (dialog != null && dialog.isShowing()) {
               progressDialog.dialog.dismiss();
            }
         } catch (Exception e) {
         }
         progressDialog.dialog = null;
      }
      launcher.billingHelper = null;
      launcher.dialog = null;

   }
}
