package com.galtavik.happy.module.api;

import app.analytics.AnalyticsEvents;
import app.maintenance.MaintenanceManager;
import app.payment2.FillUserInfoViewModel;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * A lambda group of the app: the id given by the caller picks what it does with its owner.
 */
public final class ApiRequest<T> implements Function<String, Observable<T>>, Consumer<Object> {
    public final Object owner;
    public final int id;

    public ApiRequest(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Observable<T> apply(String url) {
        switch (id) {
            case 0:
                // ApiProvider.requestAttribution: the request at the URL the control center gave.
                return ApiProvider.invokeAttributionResult((RequestParams) owner, url);
            default:
                throw new IllegalStateException("ApiRequest apply " + id);
        }
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 1:
                // HomeStartupFlow: the start-up recommendation request failed; the reason is
                // logged as the periodic request's is, and the flow moves on from its error.
                AnalyticsEvents.trackRecommendFriendsAsk(String.valueOf(value), false);
                break;
            case 4:
                // FillUserInfoActivity: the payment token, which the page reads through getToken.
                ((FillUserInfoViewModel) owner).resultLiveData.setValue(((VCProto.PaymentHistoryTokenResponse) value).token);
                break;
            case 7:
                // MaintenanceManager: a failed status request lets the next fetch run.
                ((MaintenanceManager) owner).fetching.set(false);
                break;
            default:
                throw new IllegalStateException("ApiRequest accept " + id);
        }
    }
}
