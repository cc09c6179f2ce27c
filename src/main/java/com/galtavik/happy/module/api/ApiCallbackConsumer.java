/*
 * RxJava success consumer whose constructor fixes a type code and a callback. For code 0, accept
 * casts the emitted value to FollowPage and hands it to ApiHelper.deliverFollowList. For any other
 * code, it casts to VCProto.ActivityResponse and calls ApiHelper.deliverActivity. A value of the
 * wrong class makes accept throw ClassCastException.
 */
package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import app.model.FollowPage;
import io.reactivex.functions.Consumer;

public final class ApiCallbackConsumer implements Consumer {
    public final int type;
    public final ApiCallback callback;

    public ApiCallbackConsumer(ApiCallback apiCallback, int type) {
        this.type = type;
        this.callback = apiCallback;
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                ApiHelper.deliverFollowList(this.callback, (FollowPage) value);
                return;
            default:
                ApiHelper.deliverActivity(this.callback, (VCProto.ActivityResponse) value);
                return;
        }
    }
}
