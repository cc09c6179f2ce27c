/*
 * Collects an account and password, toggles how the password field is shown, and sends the pair
 * through ApiProvider.requestUserPwdLogin for the hosting MiLoginActivity. The dialog reaches the
 * activity only through listener, which MiLoginActivity sets to an AccountLoginHandler before
 * showing it. That handler supplies the lifecycle binding and the shared loginCallback.
 */
package com.galtavik.happy.module.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.InputDialogBinding;

import app.analytics.AnalyticsEvents;
import app.dialog.LoginMigrateCallback;
import app.params.EventParams;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.live.fragment.BaseDialogFragment;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

public class AccountLoginDialog extends BaseDialogFragment {
   public boolean passwordVisible = false;
   public AccountLoginListener listener;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      setupDialogWindow();
      InputDialogBinding binding = (InputDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_account_login, null, false);
      binding.closeIcon.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            AccountLoginDialog.this.dismiss();
         }
      });
      View.OnClickListener loginListener = new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Without a listener a click does nothing. The cast requires an AccountLoginHandler:
            // AccountLoginListener declares no methods, so the handler's loginActivity field is
            // the only path back to the activity.
            if (AccountLoginDialog.this.listener != null) {
               InputDialogBinding viewDataBinding = binding;
               // Both inputs are trimmed, which drops any spaces around the password. No emptiness
               // check happens here, so empty strings are sent as they are.
               String account = viewDataBinding.nameInput.getText().toString().trim();
               String password = viewDataBinding.contentInput.getText().toString().trim();
               MiLoginActivity.AccountLoginHandler handler = (MiLoginActivity.AccountLoginHandler) AccountLoginDialog.this.listener;
               EventParams params = AnalyticsEvents.newCommonParams();
               params.put("channel", "account");
               AnalyticsEvents.sendEvent("event_signin_click", params);
               MiLoginActivity activity = handler.loginActivity;
               LoginListener loginCallback = activity.loginCallback;
               ApiProvider.requestUserPwdLogin(activity.bindUntilDestroy(), account, password, new LoginMigrateCallback(activity, loginCallback));
            }
         }
      };
      View.OnClickListener visibleListener = new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Flip first, then choose: going from false to true applies type 144 and
            // eye_close_dark, and going back applies 129 and eye_open_dark.
            AccountLoginDialog.this.passwordVisible = !AccountLoginDialog.this.passwordVisible;
            InputDialogBinding viewDataBinding = binding;
            if (AccountLoginDialog.this.passwordVisible) {
               viewDataBinding.contentInput.setInputType(144);
            } else {
               viewDataBinding.contentInput.setInputType(129);
            }
            // Moves the cursor back to the end of the existing text after the input type change.
            viewDataBinding.contentInput.setSelection(binding.contentInput.getText().length());
            viewDataBinding.confirmIcon.setImageResource(AccountLoginDialog.this.passwordVisible ? R.drawable.eye_close_dark : R.drawable.eye_open_dark);
         }
      };
      binding.hintText.setOnClickListener(loginListener);
      binding.confirmIcon.setOnClickListener(visibleListener);
      // Same type as the toggle's false branch, so the field starts in step with passwordVisible
      // being false.
      binding.contentInput.setInputType(129);
      return binding.getRoot();
   }

   @Override
   public final void onStart() {
      super.onStart();
      Dialog dialog = getDialog();
      if (dialog != null && dialog.getWindow() != null) {
         // Leaves 30 dp on each side. For example, if dp2px(30) returns 90 on a 1080 px wide
         // screen, the width is 1080 - 180 = 900 px. The null checks skip sizing when there is no
         // dialog or window.
         int width = UIHelper.getScreenWidth(MiApp.instance) - (DensityUtils.dp2px(30.0f) * 2);
         dialog.getWindow().setLayout(width, -2);
      }
   }

   public interface AccountLoginListener {
   }
}
