/*
 * Runs once per subscription and switches on the kind fixed at construction. Kind 15 hands the
 * emitter to ApiProvider.invokeResolveUpi, which is left to emit and complete. Any other kind
 * throws IllegalStateException, which Observable.create, where this is used with it, delivers to
 * the subscriber as onError.
 */
package callbacks;

import com.galtavik.happy.module.api.ApiProvider;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * A lambda group of the app: the kind given by the caller picks what it does.
 */
public final class KindSubscriber implements ObservableOnSubscribe<Object> {
    public final int kind;

    public KindSubscriber(int kind) {
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        switch (kind) {
            case 15:
                // ApiProvider.createUpiResolveObservable: whether an app answers the UPI intent.
                ApiProvider.invokeResolveUpi(emitter);
                break;
            default:
                throw new IllegalStateException("KindSubscriber subscribe " + kind);
        }
    }
}
