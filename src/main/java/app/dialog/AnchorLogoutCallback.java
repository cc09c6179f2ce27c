/*
 * Runs after an earlier API call succeeds and takes the session offline. If the current user is an
 * anchor, it first sets the anchor status to offline synchronously, then logs out of XMPP. The
 * logout result goes through LogoutSuccessCallback, which reads this object's callback. Failure of
 * the earlier call is forwarded unchanged.
 */
package app.dialog;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;

import account.SessionManager;
import app.model.AnchorStatus;

public final class AnchorLogoutCallback implements ApiCallback<Void> {
    /**
     * Lifecycle transformer passed to both the status call and the XMPP logout.
     */
    public final LifecycleTransformer anchor;
    /**
     * Receives the final outcome; LogoutSuccessCallback reads it through this field.
     */
    public final ApiCallback callback;

    public AnchorLogoutCallback(LifecycleTransformer anchor, ApiCallback callback) {
        super();
        this.anchor = anchor;
        this.callback = callback;

    }

    @Override
    public final void onSuccess(Void data) {
        final boolean anchorUser = SessionManager.isAnchorUser();
        final LifecycleTransformer anchor = this.anchor;
        if (anchorUser) {
            // Runs before the logout is started, so the offline status is sent while the session
            // is still active.
            ApiHelper.setCurrentAnchorStatusSync(anchor, AnchorStatus.offline, null);
        }
        ApiHelper.logoutXMPP(anchor, new LogoutSuccessCallback(this));
    }


    @Override
    public final void onFail(String msg) {
        callback.onFail(msg);
    }
}
