/*
 * Runs the phone-binding flow for subclass screens. startLogin launches AccountKitActivity under
 * request code 99, and onActivityResult routes that code's result to handleLoginResult. A usable
 * access token then goes to loginWithToken, which posts openId, phone and token to the server.
 * Every outcome ends in BindPhoneDialog with source passed along, so subclasses set source before
 * starting and supply the layout binding type T.
 */
package com.galtavik.happy.module.login.accountkit;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import account.SessionManager;
import ui.gift.ApiExecutor;

/**
 * Base of the phone-binding screens: starts the Account Kit phone sign-in, and binds the verified
 * number to the account through the phone_binding API, then shows the bind result dialog.
 */
public abstract class AbstractBindPhoneActivity<T extends ViewDataBinding> extends MiVideoChatActivity<T> {
    /**
     * Marks the Account Kit result in onActivityResult; results under any other request code are
     * left to the superclass.
     */
    public static final int REQUEST_CODE_PHONE_LOGIN = 99;

    public String source;

    public void startLogin() {
        startActivityForResult(new Intent(this, AccountKitActivity.class), REQUEST_CODE_PHONE_LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PHONE_LOGIN) {
            handleLoginResult(data);
        }
    }

    /**
     * A cancelled sign-in does nothing; a failed one, or one without a token, shows the failure
     * dialog (code -1); a token goes on to the binding request.
     */
    public void handleLoginResult(Intent data) {
        // A null intent or a missing result extra is treated the same as a cancel and ignored.
        com.facebook.accountkit.AccountKitLoginResult result = data == null ? null
                : data.getParcelableExtra(com.facebook.accountkit.AccountKitLoginResult.RESULT_KEY);
        if (result == null || result.wasCancelled()) {
            return;
        }
        if (result.getError() != null || result.getAccessToken() == null) {
            // A failure of the sign-in itself is reported with code -1, and the screen stays open
            // after the dialog (finishOnDismiss false).
            BindPhoneDialog.showDialog(this, BindPhoneDialog.DialogType.FAILED, -1, false, source);
            return;
        }
        // A sign-in started from this screen never finishes it on dismiss; a caller that wants
        // that calls loginWithToken with true directly.
        loginWithToken(result.getAccessToken(), false);
    }

    /**
     * Status 1 binds: the number is stored on the account and the success dialog shows. Any other
     * status shows the failure dialog with that status as its code (2: number bound elsewhere).
     */
    public void loginWithToken(AccessToken accessToken, boolean finishOnDismiss) {
        // Loading is shown before the request and dismissed first in both callbacks, so it never
        // stays up after a response or an error.
        showLoading(false);
        RequestParams params = RequestParams.create()
                .put("openId", accessToken.getAccountId())
                .put("phone", accessToken.getPhoneNumber())
                .put("token", accessToken.getToken());
        // The response handler separates server statuses; the error handler covers failed
        // requests, which get code -1 like a missing response.
        ApiExecutor.execute(ApiProvider.requestPhoneBinding(params), (VCProto.PhoneBindingResponse response) -> {
            dismissLoading();
            if (response != null && response.status == 1) {
                // Only the locally cached account is updated; with no cached account info the
                // number is not stored locally, but the success dialog still shows.
                VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfo();
                if (accountInfo != null) {
                    accountInfo.phone = accessToken.getPhoneNumber();
                    SessionManager.getInstance().saveAccountInfo(accountInfo);
                }
                BindPhoneDialog.showDialog(this, BindPhoneDialog.DialogType.SUCCESS, 1, finishOnDismiss, source);
            } else {
                BindPhoneDialog.showDialog(this, BindPhoneDialog.DialogType.FAILED,
                        response == null ? -1 : response.status, finishOnDismiss, source);
            }
        }, error -> {
            dismissLoading();
            BindPhoneDialog.showDialog(this, BindPhoneDialog.DialogType.FAILED, -1, finishOnDismiss, source);
        });
    }
}
