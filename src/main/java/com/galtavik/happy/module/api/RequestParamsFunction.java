/*
 * Function holding one RequestParams and a type code. Each apply pairs those params with the
 * incoming String. Code 0 calls ApiProvider.invokeRecommendFriendList, code 1 invokePhoneBinding,
 * and any other code invokePaymentOrder. The same params object is reused for every call.
 */
package com.galtavik.happy.module.api;

import io.reactivex.functions.Function;

public final class RequestParamsFunction implements Function {
    public final int type;
    public final RequestParams params;

    public RequestParamsFunction(RequestParams requestParams, int type) {
        this.type = type;
        this.params = requestParams;
    }

    @Override
    public final Object apply(Object value) {
        int i = this.type;
        RequestParams requestParams = this.params;
        switch (i) {
            case 0:
                return ApiProvider.invokeRecommendFriendList(requestParams, (String) value);
            case 1:
                return ApiProvider.invokePhoneBinding(requestParams, (String) value);
            default:
                return ApiProvider.invokePaymentOrder(requestParams, (String) value);
        }
    }
}
