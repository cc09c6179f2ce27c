/*
 * Error consumer for the startup profile load. It prints the stack trace and, when a callback is
 * set, hands that callback the profile the SessionManager already holds. The only constructor
 * leaves the callback null.
 */
package account;

import com.galtavik.happy.utility.ResultCallback;

import app.dialog.ErrorConsumer;

public final class ProfileFallbackHandler extends ErrorConsumer {
    public final SessionManager manager;
    public final ResultCallback callback;

    public ProfileFallbackHandler(SessionManager sessionManager) {
        this.manager = sessionManager;
        this.callback = null;
    }

    @Override
    public final void accept(Throwable th) throws Exception {
        th.printStackTrace();
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(this.manager.userProfile);
        }
    }
}
