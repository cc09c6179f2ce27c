/*
 * Plays one of four RxJava roles, picked by id: Consumer, Predicate, BiFunction or
 * ObservableOnSubscribe. Consumers log errors. The predicate keeps events that carry a message.
 * The BiFunction turns two results into channel params. The source runs an installed-app scan into
 * its emitter. Any id used outside its role throws IllegalStateException.
 */
package com.facebook;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import events.Event;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import timber.log.Timber;

/**
 * A lambda group of the app: the id given by the caller picks what it does.
 */
public final class u_2<T> implements Consumer<T>, Predicate<T>, BiFunction<Object, Object, Object>,
        ObservableOnSubscribe<T> {
    public final int id;

    public u_2(int id) {
        this.id = id;
    }

    @Override
    public void accept(T value) {
        switch (id) {
            // Has no break of its own, so id 11 shares the logging below.
            case 11:
                // MiApp's handler of errors no subscriber took: logged.
            case 16:
            case 17:
            case 18:
                // The error of a request or an event stream: logged, nothing else.
                Timber.e((Throwable) value);
                break;
            default:
                throw new IllegalStateException("u_2 accept " + id);
        }
    }

    @Override
    public boolean test(T value) {
        switch (id) {
            case 14:
                // MiApp's second message chain: events that carry a message.
                return ((Event) value).message != null;
            default:
                throw new IllegalStateException("u_2 test " + id);
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (id) {
            case 12:
                // ApiProvider.requestPaymentChannelV2: the UPI check and the installed apps make
                // the channel request's params.
                return ApiProvider.invokeBuildChannelParams((Integer) first, (VCProto.InstalledAppInfo[]) second);
            default:
                throw new IllegalStateException("u_2 apply " + id);
        }
    }

    @Override
    public void subscribe(ObservableEmitter<T> emitter) {
        switch (id) {
            case 13:
                // ApiProvider.createInstallAppObservableAsync: a fresh scan of the installed apps.
                ApiProvider.invokeCollectInstalledApps(emitter);
                break;
            default:
                throw new IllegalStateException("u_2 subscribe " + id);
        }
    }
}
