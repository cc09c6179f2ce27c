/*
 * Listener for the cancel-deletion dialog shown during login when an account deletion is pending.
 * Confirming sends an apply-delete-account request in the background. It then finishes the login
 * the same way LoginHelper.onLoginResult does when no deletion is pending: apply component config,
 * save user info, then log in to XMPP. Backing out fails the login callback, which ends the login.
 */
package app.dialog;

import account.delete.ApplyDeleteErrorConsumer;
import account.delete.ApplyDeleteResponseConsumer;

import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import ui.gift.ApiExecutor;
import account.SessionManager;

public final class ApplyDeleteAccountCallback implements CancelDeletionDialog.CancelDeletionListener {
    public final ApiCallback callback;
    public final VCProto.ComponentInfo componentInfo;
    public final VCProto.UserInfo userInfo;
    public final MiVideoChatActivity activity;

    public ApplyDeleteAccountCallback(MiVideoChatActivity activity, ApiCallback callback, VCProto.ComponentInfo componentInfo, VCProto.UserInfo userInfo) {
        super();
        this.callback = callback;
        this.componentInfo = componentInfo;
        this.userInfo = userInfo;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Fire-and-forget: the response and error go to their own consumers and are not awaited,
        // so login continues at once.
        ApiExecutor.executeAsync(ApiProvider.requestApplyDeleteAccount(true, ""), new ApplyDeleteResponseConsumer(), new ApplyDeleteErrorConsumer());
        // Config and user info are stored before the XMPP login so they are in place when that
        // login completes.
        SessionManager.applyComponentConfig(componentInfo);
        SessionManager sessionManager = SessionManager.getInstance();
        sessionManager.saveUserInfo(userInfo);

        String jid = userInfo.jid;
        String token = userInfo.vcToken;
        LoginHelper.loginAfterLogout(activity, jid, token, callback);
    }

    @Override
    public final void onBack() {
        // Reporting failure here is what stops the login flow when the user declines.
        callback.onFail("no cancel deletion, stop login");
    }
}
