/*
 * Whatever value arrives, sends the listener a fresh empty list, so it receives an empty result
 * rather than nothing; a null listener is ignored.
 */
package app.common;

import com.galtavik.happy.utility.MainInfoListener;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

public final class EmptyListConsumer implements Consumer {
    public final MainInfoListener listener;
    
    public EmptyListConsumer(MainInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object obj) throws Exception {
        MaterialHelper.dispatch(this.listener, new ArrayList<>());
    }
}
