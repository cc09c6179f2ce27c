/*
 * On an error, ignores the throwable and sends the listener null, so the listener still gets a
 * result when loading fails.
 */
package app.common;

import com.galtavik.happy.utility.MainInfoListener;

import io.reactivex.functions.Consumer;
public final class PresentErrorConsumer implements Consumer {
    public final MainInfoListener listener;
    
    public PresentErrorConsumer(MainInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object obj) throws Exception {
        MaterialHelper.dispatch(this.listener, null);
    }
}
