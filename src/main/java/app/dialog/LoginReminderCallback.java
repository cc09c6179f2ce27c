/*
 * Listener for the cancel-deletion dialog on the login-reminder path. Confirming shows the login
 * reminder dialog with isAfterCancel set to true. Backing out fails the callback, which stops the
 * login.
 */
package app.dialog;

import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * The four fields hold the values needed to rebuild the login reminder after the dialog closes.
 */
public final class LoginReminderCallback implements CancelDeletionDialog.CancelDeletionListener {
    public final ApiCallback callback;
    public final MiVideoChatActivity activity;
    public final VCProto.LoginResponse loginResponse;
    public final VCProto.UserInfo userInfo;

    public LoginReminderCallback(MiVideoChatActivity activity, ApiCallback callback, VCProto.LoginResponse loginResponse, VCProto.UserInfo userInfo) {
        super();
        this.callback = callback;
        this.activity = activity;
        this.loginResponse = loginResponse;
        this.userInfo = userInfo;
    }

    @Override
    public final void onConfirm() {
        LoginHelper.showLoginReminder(activity, callback, loginResponse, userInfo, true);
    }

    @Override
    public final void onBack() {
        callback.onFail("no cancel deletion, stop login");
    }
}
