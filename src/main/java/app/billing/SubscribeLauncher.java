/*
 * Opens the store's subscription page. The constructor creates a BillingManager whose setup
 * callback queries subscription purchases. The result list goes through SubscribeQueryListener to
 * launchSubscribeIntent, or null is passed there directly when setup fails. That method starts a
 * VIEW intent for either a detail page or the subscription center, then releases billing and
 * closes the dialog. A null billingHelper marks the flow as finished, and SubscribeDismissListener
 * relies on the same marker.
 */
package app.billing;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.billing.listener.SetupListener;
import app.billing.result.BillingResult;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.ProgressDialog;

import java.util.List;

public final class SubscribeLauncher {
   /**
    * Not assigned in this class. It is cleared when the launch finishes or the dialog is
    * dismissed.
    */
   public ProgressDialog dialog;
   /**
    * Null once the flow has ended, whether by launch or dismissal. This guard makes only the first
    * completion open a page.
    */
   public BillingManager billingHelper;

   public SubscribeLauncher() {
      Context context = MiApp.instance;
      String publicKey = context.getString(R.string.billing_public_key);
      (this.billingHelper = new BillingManager(context, publicKey)).setupListener = new SetupListener() {
         @Override
         public final void onSetupFinished(BillingResult billingResult) {
            boolean success = billingResult.isSuccess();
            SubscribeLauncher launcher = SubscribeLauncher.this;
            if (success) {
               launcher.billingHelper.queryPurchases("subs", new SubscribeQueryListener(launcher));
            } else {
               // A failed setup still opens a page. With no purchases passed, it falls back to the
               // subscription center.
               SubscribeLauncher.launchSubscribeIntent(launcher, null);
            }
         }

         @Override
         public final void onServiceDisconnected() {
         }
      };
   }

   /**
    * Does nothing if billingHelper is already null, for example after the dialog was dismissed.
    */
   public static void launchSubscribeIntent(SubscribeLauncher launcher, List purchases) {
      if (launcher.billingHelper != null) {
         String subUrl;
         // Only the first purchase and its first SKU count. If the first SKU is x, the detail page
         // is formatted with x and a fixed package string. A null list, an empty list or a first
         // purchase with no SKUs gives the center page.
         if (purchases != null && !purchases.isEmpty() && !((com.android.billingclient.api.Purchase) purchases.get(0)).getSkus().isEmpty()) {
            String productId = (String) ((com.android.billingclient.api.Purchase) purchases.get(0)).getSkus().get(0);
            subUrl = MiApp.instance.getString(R.string.google_subscribe_detail, productId, "com.galtavik.happy");
         } else {
            subUrl = MiApp.instance.getString(R.string.google_subscribe_center);
         }

         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setData(Uri.parse(subUrl));
         intent.addFlags(268435456);
         MiApp.instance.startActivity(intent);

         // The page is started before teardown. Teardown errors are swallowed so the fields are
         // still nulled.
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
}
