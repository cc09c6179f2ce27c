/*
 * Consumer for main-info responses that calls toString on a non-null response, skips a null one,
 * and returns nothing either way.
 */
package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;
class MainInfoResponseLogger implements Consumer<VCProto.MainInfoResponse> {
    @Override
    public void accept(VCProto.MainInfoResponse mainInfoResponse) throws Exception {
        if (mainInfoResponse != null) {
            mainInfoResponse.toString();
        }
    }

    public MainInfoResponseLogger() {
    }
}
