/*
 * XMPP logout callback used by AnchorLogoutCallback. It reports success to the owner's callback on
 * both outcomes, so the caller always receives onSuccess(null).
 */
package app.dialog;

import com.galtavik.happy.module.api.ApiCallback;

public final class LogoutSuccessCallback implements ApiCallback<Void> {
    public final AnchorLogoutCallback owner;

    public LogoutSuccessCallback(AnchorLogoutCallback owner) {
        super();
        this.owner = owner;

    }

    @Override
    public final void onSuccess(Void data) {
        {
            owner.callback.onSuccess(null);
        }
    }

    @Override
    public final void onFail(String msg) {
        // A failed logout is still reported as success to the owner's callback.
        owner.callback.onSuccess(null);
    }
}
