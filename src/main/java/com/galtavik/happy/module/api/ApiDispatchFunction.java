/*
 * RxJava mapping function whose case is chosen by the type code given once to the constructor.
 * apply casts its input to the class that case expects and passes it to ApiHelper or ApiProvider.
 * Codes 0 to 3 take a user id string, a star anchor list response, request params and a single id.
 * Every other code takes a list and returns an Observable.
 */
package com.galtavik.happy.module.api;

import callstatus.CallStatusUtil;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableMap;
import java.util.List;

import app.status.PresenceOrGiftMapper;

import app.callback.CallbackDispatcher;
import app.params.EventParams;

public final class ApiDispatchFunction implements Function {
    public final int type;

    public ApiDispatchFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        switch (this.type) {
            case 0:
                return ApiHelper.loadUserOrEmpty((String) value);
            case 1:
                return ApiHelper.parseAnchorListStar((VCProto.AnchorListStarResponse) value);
            case 2:
                return ApiProvider.invokePaymentChannelV2Request((RequestParams) value);
            case 3:
                // Wraps the single id in a one-element array so the multi-id status request can
                // serve one id too.
                return ApiProvider.requestMultiOnlineStatus(null, new String[]{(String) value});
            default:
                List list = (List) value;
                EventParams<String, VCProto.VPBProp> eventParams = CallStatusUtil.props;
                // An empty list returns an Observable that emits TRUE at once, so no
                // CallbackDispatcher is ever created for it.
                if (list.isEmpty()) {
                    return Observable.just(Boolean.TRUE);
                }
                // A non-empty list builds an Observable from a CallbackDispatcher source. Each
                // emitted item is mapped through PresenceOrGiftMapper, which holds the same list.
                return new ObservableMap<>(new ObservableCreate<>(new CallbackDispatcher(MiApp.instance, 22)), new PresenceOrGiftMapper(2, list));
        }
    }
}
