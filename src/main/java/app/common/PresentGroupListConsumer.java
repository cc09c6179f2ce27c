/*
 * Forwards a received list to the listener through MaterialHelper.dispatch, which skips a null
 * listener; a value that is not a List throws ClassCastException.
 */
package app.common;

import com.galtavik.happy.utility.MainInfoListener;

import io.reactivex.functions.Consumer;
import java.util.List;

public final class PresentGroupListConsumer implements Consumer {
    public final MainInfoListener listener;
    
    public PresentGroupListConsumer(MainInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object obj) throws Exception {
        MaterialHelper.dispatch(this.listener, (List) obj);
    }

}
