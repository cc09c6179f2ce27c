/*
 * Turns the result of a login or migration request into navigation, toasts and analytics for the
 * MiLoginActivity that owns it. The activity builds one instance in its constructor and passes it
 * to each request it makes. The outcome depends on the activity's migrateMode and loginChannel at
 * the moment the callback arrives. On success the channel is saved under "login_channel", and the
 * activity's auto-login start reads it back.
 */
package com.galtavik.happy.module.login;

import android.content.Intent;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.random.MiQcHomeActivity;
import com.galtavik.happy.utility.UIHelper;

import account.SessionManager;

import app.analytics.AnalyticsEvents;
import app.maintenance.MaintenanceManager;
import app.prefs.ConfigPreferences;

public final class LoginListener implements ApiCallback<Void> {
   public final MiLoginActivity loginActivity;

   public LoginListener(MiLoginActivity loginActivity) {
      this.loginActivity = loginActivity;
   }

   @Override
   public final void onSuccess(Void data) {
      NotifyManager.cancelAllNotifications();
      this.loginActivity.dismissLoading();
      Intent intent;
      // Migration success opens NewHomeActivity and carries the migrated userName and channel
      // along; the role check below is skipped.
      if (this.loginActivity.migrateMode) {
         this.loginActivity.dismissLoading();
         intent = new Intent(this.loginActivity, NewHomeActivity.class);
         // CLEAR_TASK (32768) with NEW_TASK (268435456): the login screen leaves the back stack.
         intent.addFlags(32768 | 268435456);
         intent.putExtra("userName", this.loginActivity.userName);
         intent.putExtra("channel", this.loginActivity.loginChannel);
         this.loginActivity.startActivity(intent);
      } else {
         int role = SessionManager.getInstance().getRole();
         // Role 101 goes to MiQcHomeActivity.launch, and every other role gets NewHomeActivity in
         // a fresh task.
         if (role == 101) {
            MiQcHomeActivity.launch(this.loginActivity);
         } else {
            intent = new Intent(this.loginActivity, NewHomeActivity.class);
            intent.addFlags(32768 | 268435456);
            this.loginActivity.startActivity(intent);
         }
      }

      AnalyticsEvents.trackSigninSuccess(this.loginActivity.loginChannel);
      ConfigPreferences.getInstance().putString("login_channel", this.loginActivity.loginChannel);
   }

   @Override
   public final void onFail(String errorMsg) {
      this.loginActivity.dismissLoading();
      // In migration the retry dialog is shown so the user can repeat the migrate request, with a
      // Facebook-specific toast. Outside migration the password message appears only for
      // "account", which the activity sets before opening the account dialog.
      if (this.loginActivity.migrateMode) {
         this.loginActivity.showRetryDialog();
         if ("facebook".equals(this.loginActivity.loginChannel)) {
            UIHelper.showToast(this.loginActivity.getString(R.string.facebook_login_fail));
         } else {
            UIHelper.showToast(this.loginActivity.getString(R.string.sign_in_failed));
         }
      } else {
         if ("account".equals(this.loginActivity.loginChannel)) {
            UIHelper.showToast(this.loginActivity.getString(R.string.password_login_fail));
         } else {
            UIHelper.showToast(this.loginActivity.getString(R.string.sign_in_failed));
         }
         // Only the non-migration failure path asks for the maintenance status.
         MaintenanceManager.getInstance().fetchMaintenanceStatus();
      }

      AnalyticsEvents.trackSigninFailure(this.loginActivity.loginChannel, errorMsg);
   }
}
