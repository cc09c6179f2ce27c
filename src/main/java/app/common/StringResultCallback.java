/*
 * Casts a successful result to String and passes it to the delegate, so a non-String result
 * throws; failures are dropped and never reach the delegate.
 */
package app.common;

import callback.ResultCallback;

public final class StringResultCallback implements ResultCallback {

    public final ResultCallback delegate;
    public StringResultCallback(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object result) {
        String info = (String) result;
        delegate.onSuccess(info);
    }

    @Override
    public void onFailure(Exception exception) {

    }
}
