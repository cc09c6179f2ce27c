/*
 * Turns any error into the result 0 for the callback, so listeners receive a number on failure
 * too; a null callback makes errors silent.
 */
package app.common;

import com.galtavik.happy.utility.MainInfoListener;

import io.reactivex.functions.Consumer;

public final class ErrorResultConsumer implements Consumer<Throwable> {
    public final MainInfoListener callback;

    public ErrorResultConsumer(MainInfoListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onResult(0);
        }
    }
}
