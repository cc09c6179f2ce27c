/*
 * Passes the subscription purchase list from the billing query straight to launchSubscribeIntent
 * for the stored launcher.
 */
package app.billing;

import com.android.billingclient.api.n_2;

import java.util.List;

public final class SubscribeQueryListener implements n_2 {
   public final SubscribeLauncher launcher;

   public SubscribeQueryListener(SubscribeLauncher launcher) {
      this.launcher = launcher;
   }

   @Override
   public final void a(List purchases) {
      SubscribeLauncher.launchSubscribeIntent(this.launcher, purchases);
   }
}
