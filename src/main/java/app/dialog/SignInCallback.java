/*
 * Wraps a login callback to show a failure toast before forwarding a failure. The isSignIn flag
 * chooses between the sign-in message and the visitor-login message. Success passes straight
 * through as onSuccess(null).
 */
package app.dialog;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.utility.UIHelper;

public final class SignInCallback implements ApiCallback<Void> {
    public final ApiCallback callback;
    public final boolean isSignIn;

    public SignInCallback(ApiCallback splashCallback, boolean isSignIn) {
        super();
        callback = splashCallback;
        this.isSignIn = isSignIn;
    }

    @Override
    public final void onSuccess(Void data) {
        callback.onSuccess(null);
    }

    @Override
    public final void onFail(String msg) {
        if (isSignIn) {
            UIHelper.showToast(MiApp.instance.getResources().getString(R.string.sign_in_failed));
        } else {
            UIHelper.showToast(MiApp.instance.getResources().getString(R.string.visitor_login_failed));
        }
        // The toast is shown first, then the failure message is forwarded unchanged.
        callback.onFail(msg);
    }
}
