/*
 * Forwards each emitted Integer to the callback unchanged. A null callback drops the value.
 */
package app.common;

import com.galtavik.happy.utility.MainInfoListener;

import io.reactivex.functions.Consumer;

public final class IntegerResultConsumer implements Consumer<Integer> {
    public final MainInfoListener callback;

    public IntegerResultConsumer(MainInfoListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void accept(Integer value) throws Exception {
        if (callback != null) {
            callback.onResult(value);
        }
    }
}
