/*
 * Holds the shared anchor list state and loads one page of 30 anchors for the "all" language. Each
 * load gets a version number, and both AnchorListMapper and MatchSuccessConsumer compare it with
 * latestVersion, so only the newest request posts a success. Errors are posted through
 * MatchErrorConsumer whatever their version.
 */
package match;

import android.text.TextUtils;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.ApiRequest;
import com.galtavik.happy.module.api.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import viewmodel.ObservableViewModel;

public final class MatchViewModel extends ObservableViewModel<List<AnchorItem>> {
    public static MatchViewModel instance;
    public final String language = "all";

    public MatchViewModel() {
    }

    /**
     * Creates the single shared instance on first use. The fragment and its listeners all reach
     * the view model through this method.
     */
    public static MatchViewModel getInstance() {
        if (instance == null) {
            synchronized (MatchViewModel.class) {
                if (instance == null) {
                    instance = new MatchViewModel();
                }
            }
        }
        return instance;
    }

    @Override
    public final void load(int requestVersion) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("language", this.language);
        if (!TextUtils.isEmpty(null)) {
            requestParams.put("pageKey", null);
            requestParams.put("pageIndex", 0);
        }
        requestParams.put("pageSize", 30);
        // The request and the mapping run on the io scheduler, and results are delivered on the
        // main thread. The same requestVersion goes to both the mapper and the success consumer so
        // that both apply the stale check.
        ApiProvider.requestAnchorMatchList(requestParams).map(new AnchorListMapper(this, requestVersion)).doOnSubscribe(new ApiRequest(this, 2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MatchSuccessConsumer(this, requestVersion), new MatchErrorConsumer(this), Functions.EMPTY_ACTION);
    }
}
