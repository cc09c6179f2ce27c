/*
 * Handles the retry choice of the skip confirmation. Only that confirmation closes, and the retry
 * dialog and migrateMode stay as they were so the user can retry the migration.
 */
package com.galtavik.happy.module.login;

import android.view.View;

import androidx.activity.result.c_2;

import app.dialog.ChoiceDialog;

public final class SkipRetryListener implements View.OnClickListener {
   public final SkipClickListener parent;
   public final ChoiceDialog skipDialog;

   public SkipRetryListener(SkipClickListener skipClickListener, ChoiceDialog dialog) {
      this.parent = skipClickListener;
      this.skipDialog = dialog;
   }

   @Override
   public void onClick(View v) {
      this.skipDialog.dismiss();
      c_2.k("channel", this.parent.loginActivity.loginChannel, "event_signin_fail_skip_dialog_retry_click");
   }
}
