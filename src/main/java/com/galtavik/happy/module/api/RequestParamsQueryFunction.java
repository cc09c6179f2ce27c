/*
 * Function holding one RequestParams and a type code. Each apply passes those params and the
 * incoming String to ApiProvider. Code 0 goes to invokePaymentChannelV2Call and any other code to
 * invokePaymentToken. Params changed after construction are seen by later calls.
 */
package com.galtavik.happy.module.api;

import io.reactivex.functions.Function;

public final class RequestParamsQueryFunction implements Function {
    public final int type;
    public final RequestParams params;

    public RequestParamsQueryFunction(RequestParams requestParams, int type) {
        this.type = type;
        this.params = requestParams;
    }

    @Override
    public final Object apply(Object value) {
        int i = this.type;
        RequestParams requestParams = this.params;
        switch (i) {
            case 0:
                return ApiProvider.invokePaymentChannelV2Call(requestParams, (String) value);
            default:
                return ApiProvider.invokePaymentToken(requestParams, (String) value);
        }
    }
}
