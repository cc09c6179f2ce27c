/*
 * Hands the received list on through MaterialHelper.dispatch, which ignores a null listener; any
 * value other than a List fails the cast with ClassCastException.
 */
package app.common;

import com.galtavik.happy.utility.MainInfoListener;

import io.reactivex.functions.Consumer;
import java.util.List;

public final class PresentListConsumer implements Consumer {
    public final MainInfoListener listener;
    
    public PresentListConsumer(MainInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object obj) throws Exception {
        MaterialHelper.dispatch(this.listener, (List) obj);
    }
}
