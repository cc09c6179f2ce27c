package app.dialog;

import rx.lifecycle.Anchor;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;

import account.SessionManager;
import status.AnchorStatus;

public final class AnchorLogoutCallback implements ApiCallback<Void> {
    public final Anchor anchor;
    public final ApiCallback callback;

    public AnchorLogoutCallback(Anchor anchor, ApiCallback callback) {
        super();
        this.anchor = anchor;
        this.callback = callback;

    }

    @Override
    public final void onSuccess(Void data) {
        final boolean anchorUser = SessionManager.isAnchorUser();
        final Anchor anchor = this.anchor;
        if (anchorUser) {
            ApiHelper.setCurrentAnchorStatusSync(anchor, AnchorStatus.offline, null);
        }
        ApiHelper.logoutXMPP(anchor, new LogoutSuccessCallback(this));
    }


    @Override
    public final void onFail(String msg) {
        callback.onFail(msg);
    }
}
