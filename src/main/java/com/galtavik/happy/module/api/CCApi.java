package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.protocol.nano.ControlCenter;

import qk.a_2;
import qk.o_2;

import app.source.Observable;

public interface CCApi {
    /**
     * Paths in the annotations below are resolved against this base.
     */
    String BASE_URI = "https://control.example/";

    /**
     * Both the request and the reply are protobuf messages from ControlCenter.
     */
    @o_2("navi")
    Observable<ControlCenter.GetApisResponse> getAPIs(@a_2 ControlCenter.GetApisRequest request);
}
