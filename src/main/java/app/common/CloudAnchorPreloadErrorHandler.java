/*
 * On a failed anchor fetch, clears the loading flag so startPreloader can run again, and drops any
 * stashed dialog request so it is never replayed.
 */
package app.common;

import app.dialog.ErrorConsumer;
public final class CloudAnchorPreloadErrorHandler extends ErrorConsumer {
    public final CloudAnchorPreloader manager;

    public CloudAnchorPreloadErrorHandler(CloudAnchorPreloader manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable obj) throws Exception {
        CloudAnchorPreloader manager = this.manager;
        manager.loading.set(false);
        manager.pendingExcludedJid = null;
        manager.pendingSource = null;
    }
}
