/*
 * Serves as one RxJava Function whose behaviour depends on kind. Kind 0 stores an emitted Pair as
 * the recommend cache on a HomeStartupFlow target. Any other kind turns an array of jids into an
 * online-status request for a BaseFollowActivity target. The target's type must match the kind, or
 * the cast in that branch throws.
 */
package homeevents;

import android.util.Pair;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.home.HomeStartupFlow;
import com.galtavik.happy.module.mine.BaseFollowActivity;
import com.galtavik.happy.module.mine.OnlineStatusMapper;

import account.SessionManager;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

public final class ActionMapper implements Function {

    /**
     * Only 0 is special; every other value takes the online-status branch.
     */
    public final int kind;
    public final Object target;

    public ActionMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return cacheRecommend((Pair) value);
            default:
                return requestOnlineStatus((String[]) value);
        }
    }

    /**
     * Assigns and returns the same pair, so the stream passes it on unchanged after caching it.
     */
    private Pair cacheRecommend(Pair pair) {
        return ((HomeStartupFlow) target).cachedRecommend = pair;
    }

    /**
     * Sends the jids as the first argument for an anchor user and as the second otherwise, leaving
     * the other null. The response is then mapped by OnlineStatusMapper with the same jids.
     */
    private ObservableMap requestOnlineStatus(String[] jids) {
        BaseFollowActivity activity = (BaseFollowActivity) target;
        return new ObservableMap(ApiProvider.requestMultiOnlineStatus(
                SessionManager.isAnchorUser() ? jids : null,
                !SessionManager.isAnchorUser() ? jids : null
        ).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()), new OnlineStatusMapper(activity, jids));
    }
}
