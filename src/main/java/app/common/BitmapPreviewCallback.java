/*
 * When an image loads, the bitmap is wrapped in a one-item Observable, mapped through
 * AverageColorMapper, and run by ApiExecutor. The resulting Integer goes to the callback, or 0 if
 * the mapping fails.
 */
package app.common;

import android.graphics.Bitmap;

import com.galtavik.happy.utility.MainInfoListener;

import target.ResourceTarget;
import ui.gift.ApiExecutor;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class BitmapPreviewCallback extends ResourceTarget<Bitmap> {
    public final MainInfoListener callback;

    public BitmapPreviewCallback(MainInfoListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResourceReady(final Bitmap resource) {
        Observable source = Observable.just(resource);
        AverageColorMapper mapper = new AverageColorMapper();
        ApiExecutor.executeObservable(new ObservableMap<>(source, mapper),
                new IntegerResultConsumer(callback), new ErrorResultConsumer(callback));
    }
}
