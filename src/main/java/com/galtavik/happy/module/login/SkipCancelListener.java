/*
 * Handles the cancel choice of the skip confirmation. It closes that confirmation and the retry
 * dialog under it and clears migrateMode, so later sign-ins use the normal login path instead of
 * migration.
 */
package com.galtavik.happy.module.login;

import android.view.View;

import app.dialog.ChoiceDialog;

public final class SkipCancelListener implements View.OnClickListener {
   public final SkipClickListener parent;
   public final ChoiceDialog skipDialog;

   public SkipCancelListener(SkipClickListener skipClickListener, ChoiceDialog dialog) {
      this.parent = skipClickListener;
      this.skipDialog = dialog;
   }

   @Override
   public void onClick(View v) {
      this.skipDialog.dismissAllowingStateLoss();
      this.parent.retryDialog.dismissAllowingStateLoss();
      this.parent.loginActivity.migrateMode = false;
   }
}
