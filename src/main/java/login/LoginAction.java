/*
 * A Runnable that resumes an interrupted login with the values captured when the reminder was
 * built. Both branches pass the same activity, callback, component info and user info onward. They
 * differ only in which path gets them: the cancel-deletion confirm or the plain login-result
 * handler.
 */
package login;

import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import app.dialog.ApplyDeleteAccountCallback;
import app.dialog.LoginHelper;

/**
 * "Yes" on the login reminder: goes on with the login that the reminder interrupted. After the
 * cancel-deletion prompt it goes on as that prompt's confirm does (the deletion is cancelled);
 * otherwise the login result is applied as usual.
 */
public final class LoginAction implements Runnable {
    public final MiVideoChatActivity activity;
    public final ApiCallback callback;
    public final VCProto.LoginResponse loginResponse;
    public final VCProto.UserInfo userInfo;
    /**
     * Fixed at construction, so a given action always takes the same branch.
     */
    public final boolean isAfterCancel;

    public LoginAction(MiVideoChatActivity activity, ApiCallback callback, VCProto.LoginResponse loginResponse,
                       VCProto.UserInfo userInfo, boolean isAfterCancel) {
        this.activity = activity;
        this.callback = callback;
        this.loginResponse = loginResponse;
        this.userInfo = userInfo;
        this.isAfterCancel = isAfterCancel;
    }

    @Override
    public void run() {
        if (isAfterCancel) {
            // A new ApplyDeleteAccountCallback is built only to call its onConfirm, which reuses
            // that prompt's confirm handling.
            new ApplyDeleteAccountCallback(activity, callback, loginResponse.componentInfo, userInfo).onConfirm();
        } else {
            // Both branches read componentInfo from loginResponse, so loginResponse must be
            // non-null when run is called.
            LoginHelper.onLoginResult(activity, callback, loginResponse.componentInfo, userInfo);
        }
    }
}
