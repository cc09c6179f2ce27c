/*
 * RxJava error consumer with a type code and a callback fixed at construction. Codes 0 and 1 pass
 * the Throwable to ApiHelper's follow-list or activity error delivery. Every other code reports it
 * straight to callback.onFail.
 */
package com.galtavik.happy.module.api;

import io.reactivex.functions.Consumer;

public final class ApiErrorConsumer implements Consumer {
    public final int type;
    public final ApiCallback callback;

    public ApiErrorConsumer(ApiCallback apiCallback, int type) {
        this.type = type;
        this.callback = apiCallback;
    }

    @Override
    public final void accept(Object value) {
        int i = this.type;
        ApiCallback apiCallback = this.callback;
        switch (i) {
            case 0:
                ApiHelper.deliverFollowListError(apiCallback, (Throwable) value);
                return;
            case 1:
                ApiHelper.deliverActivityError(apiCallback, (Throwable) value);
                return;
            default:
                Throwable error = (Throwable) value;
                error.toString();
                // onFail receives Throwable.toString text, for example "java.io.IOException:
                // timeout", or only the class name when the message is null.
                apiCallback.onFail(error.toString());
                return;
        }
    }
}
