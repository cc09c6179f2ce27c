/*
 * Error consumer that reports a failed request as a null result to its optional callback, so
 * fetchAccountInfo callers get exactly one answer whether the request succeeds or fails.
 */
package account;

import com.galtavik.happy.utility.ResultCallback;

import app.dialog.ErrorConsumer;

public final class NullResultErrorHandler extends ErrorConsumer {
    public final ResultCallback callback;

    public NullResultErrorHandler(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void accept(Throwable th) throws Exception {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(null);
        }
    }
}
