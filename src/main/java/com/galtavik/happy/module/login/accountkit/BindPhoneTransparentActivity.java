/*
 * Serves as a host for the phone-bind login flow with no content of its own. init reads source and
 * autoLogin from the intent and starts login at once when autoLogin is true. handleLoginResult
 * takes the returned intent. A cancel, a missing result or an error finishes the activity. A
 * result with an access token goes on to loginWithToken. A result without a token shows the FAILED
 * dialog with code -1 and finishOnDismiss true, so closing that dialog also closes this activity.
 */
package com.galtavik.happy.module.login.accountkit;

import app.databinding.BaseBinding2;

import android.content.Intent;
import android.os.Parcelable;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKitLoginResult;
import com.galtavik.happy.R;

import java.util.concurrent.Executor;

public class BindPhoneTransparentActivity extends AbstractBindPhoneActivity<BaseBinding2> {

    public boolean autoLogin = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bind_phone_transparent;
    }

    @Override
    public final void init() {
        if (getIntent() != null) {
            source = getIntent().getStringExtra("source");
            // autoLogin defaults to false. Without it, init starts nothing.
            autoLogin = getIntent().getBooleanExtra("autoLogin", false);
        }
        if (autoLogin) {
            startLogin();
        }
    }

    @Override
    public final void handleLoginResult(Intent data) {
        Executor executor = com.facebook.accountkit.a_2.a;
        AccountKitLoginResult loginResult = null;
        if (data != null) {
            // Anything under this key that is not an AccountKitLoginResult is treated like no
            // result at all.
            Parcelable extra = data.getParcelableExtra("account_kit_log_in_result");
            if (extra instanceof AccountKitLoginResult) {
                loginResult = (AccountKitLoginResult) extra;
            }
        }

        // A missing result is handled the same as a cancel, and both end the activity without a
        // dialog.
        if (loginResult == null || loginResult.wasCancelled()) {
            finish();
        } else if (loginResult.getError() != null) {
            finish();
        } else {
            final AccessToken accessToken = loginResult.getAccessToken();
            if (accessToken != null) {
                loginWithToken(accessToken, true);
            } else {
                // -1 yields the "check fail" reason and the verify-failure message in the dialog.
                BindPhoneDialog.showDialog(this, BindPhoneDialog.DialogType.FAILED, -1, true, source);
            }
        }
    }
}
