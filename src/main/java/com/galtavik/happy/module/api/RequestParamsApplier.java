/*
 * Function that pairs a RequestParams given at construction with each incoming value. Code 0 casts
 * the value to String for ApiProvider.invokeDelayedPaymentVerifyCall. Any other code passes the
 * raw value to invokeDelayedPaymentVerifyRequest. The same params object serves every call, so
 * later changes to it are seen.
 */
package com.galtavik.happy.module.api;

import io.reactivex.functions.Function;

public final class RequestParamsApplier implements Function {
    public final int type;
    public final RequestParams params;

    public RequestParamsApplier(RequestParams requestParams, int type) {
        this.type = type;
        this.params = requestParams;
    }

    @Override
    public final Object apply(Object value) {
        int i = this.type;
        RequestParams requestParams = this.params;
        switch (i) {
            case 0:
                return ApiProvider.invokeDelayedPaymentVerifyCall(requestParams, (String) value);
            default:
                return ApiProvider.invokeDelayedPaymentVerifyRequest(requestParams, value);
        }
    }
}
