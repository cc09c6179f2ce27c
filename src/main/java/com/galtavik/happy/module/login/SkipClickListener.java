/*
 * Handles the retry dialog's skip button by opening a ChoiceDialog on top of it, keeping the retry
 * dialog open. The left choice gets SkipCancelListener, which ends migration, and the right choice
 * gets SkipRetryListener, which closes only the confirmation. Both receive this instance to reach
 * the shared activity and retry dialog.
 */
package com.galtavik.happy.module.login;

import android.view.View;

import androidx.activity.result.c_2;

import com.galtavik.happy.R;

import app.dialog.ChoiceDialog;
import app.dialog.RetryDialog;

public final class SkipClickListener implements View.OnClickListener {
   public final RetryDialog retryDialog;
   public final MiLoginActivity loginActivity;

   public SkipClickListener(MiLoginActivity loginActivity, RetryDialog dialog) {
      this.loginActivity = loginActivity;
      this.retryDialog = dialog;
   }

   @Override
   public void onClick(View v) {
      ChoiceDialog dialog = ChoiceDialog.newInstance(R.string.skip_desc);
      SkipCancelListener skipCancelListener = new SkipCancelListener(this, dialog);
      SkipRetryListener skipRetryListener = new SkipRetryListener(this, dialog);
      dialog.leftListener = skipCancelListener;
      dialog.rightListener = skipRetryListener;
      dialog.show(this.loginActivity.getSupportFragmentManager(), "SkipDialog");
      c_2.k("channel", this.loginActivity.loginChannel, "event_signin_fail_skip_dialog_show");
   }
}
