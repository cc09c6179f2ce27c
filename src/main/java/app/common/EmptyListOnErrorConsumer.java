package app.common;

import io.reactivex.functions.Consumer;
import com.galtavik.happy.utility.MainInfoListener;

import java.util.ArrayList;

/**
 * Error fallback that gives the reloader an empty list, so failures look the same as having no
 * data.
 */
public final class EmptyListOnErrorConsumer implements Consumer {

    public final MainInfoListener listener;

    public EmptyListOnErrorConsumer(MainInfoListener reloader) {
        listener = reloader;
    }

    @Override
    public final void accept(Object value) throws Exception {
        ArrayList materials = new ArrayList<>();
        MainInfoListener target = listener;
        MaterialHelper.dispatch(target, materials);
    }
}
