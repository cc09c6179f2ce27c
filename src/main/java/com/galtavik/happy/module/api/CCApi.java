/*
 * Retrofit contract for the control center: a single POST to navi that sends a GetApisRequest and
 * emits a GetApisResponse.
 */
package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.protocol.nano.ControlCenter;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;
public interface CCApi {
    String BASE_URI = "https://control.example/";

    @POST("navi")
    Observable<ControlCenter.GetApisResponse> getAPIs(@Body ControlCenter.GetApisRequest request);
}
