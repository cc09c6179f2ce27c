package app.common;

import io.reactivex.functions.Consumer;
import com.galtavik.happy.utility.MainInfoListener;

import java.util.List;

/**
 * Passes a loaded material list to the reloader.
 */
public final class PresenterListConsumer implements Consumer {

    public final MainInfoListener listener;

    public PresenterListConsumer(MainInfoListener reloader) {
        listener = reloader;
    }

    @Override
    public final void accept(Object list) throws Exception {
        MaterialHelper.dispatch(listener, (List) list);
    }
}
