/*
 * Builds an observable that fetches online statuses for a list of targets and emits whether they
 * could be applied. The caller's lifecycle transformer is composed first, then the work runs on
 * the io scheduler and results arrive on the main thread.
 */
package app.status;

import com.facebook.t_2;

import com.galtavik.happy.module.api.ApiResponseFunction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;
import com.trello.rxlifecycle3.LifecycleTransformer;

import j5.m_2;

import java.util.List;

public final class OnlineStatusFetcher {

    public static Observable<Boolean> fetchOnlineStatuses(List<OnlineStatusTarget> data, LifecycleTransformer<Boolean> who) {
        if (null != data && !data.isEmpty()) {
            Observable apiObs = new ObservableCreate<>(new m_2(data, 11))
                    .flatMap(new ApiResponseFunction(3));
            // PresenceOrGiftMapper in mode 0 writes each returned status into the matching target
            // from data and emits the Boolean result.
            return new ObservableHide<>(new ObservableMap<>(apiObs, new PresenceOrGiftMapper(0, data))).compose(who)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // Null or empty input sends no request and returns a separately built source instead.
            Observable<Boolean> result = new ObservableCreate<>(new t_2(26));
            return result;
        }
    }
}
