/*
 * A consumer whose behaviour is chosen by the id given at construction. The three objects passed
 * with the id are cast inside accept to whatever that id's case needs. Each case returns once its
 * work is done. An unknown id is accepted at construction and only throws when a value arrives.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import app.analytics.AnalyticsEvents;
import app.dialog.LoginHelper;
import app.dialog.LoginRequest;
import app.payment.BrowserPaymentHandler;

import io.reactivex.functions.Consumer;

/**
 * Lambda group of the app (R8 put it in this package): the id picks the consumer.
 * 2: the login response of LoginHelper.requestLogin (its preferences are already stored by
 * ApiResponseFunction 2): a response with a user goes on to the login result, one without fails.
 * 1: the error of BrowserPaymentHandler's order request: the progress dialog goes, the failed
 * order is tracked and the error reported, as an error response is.
 */
public final class n_2 implements Consumer<Object> {
    public final int id;
    public final Object a;
    public final Object b;
    public final Object c;

    public n_2(int id, Object a, Object b, Object c) {
        this.id = id;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void accept(Object value) throws Exception {
        switch (id) {
            case 1: {
                // Id 1 reads only a and c, so b can be anything for this case.
                BrowserPaymentHandler handler = (BrowserPaymentHandler) a;
                Bundle bundle = (Bundle) c;
                // String.valueOf turns a null error into the text "null", so the tracking call and
                // the report always receive a string.
                String reason = String.valueOf(value);
                // The dialog is dismissed before the failure is tracked and reported.
                handler.dismissDialog();
                AnalyticsEvents.trackPaymentCreateOrder("failed", reason, bundle, null);
                ((billing.payment.BillingHelper) handler.errorReporter).reportError(reason, null);
                return;
            }
            case 2: {
                LoginRequest request = (LoginRequest) a;
                MiVideoChatActivity activity = (MiVideoChatActivity) b;
                ApiCallback callback = (ApiCallback) c;
                VCProto.LoginResponse response = (VCProto.LoginResponse) value;
                // A null response and a response without userInfo both take the failure path, and
                // the message names the request's loginType.
                if (response != null && response.userInfo != null) {
                    LoginHelper.onLoginResult(activity, callback, response.componentInfo, response.userInfo);
                } else {
                    callback.onFail("login empty user info, channel " + request.loginType);
                }
                return;
            }
            default:
                // Reached only when accept runs with an id that no case handles.
                throw new IllegalArgumentException("n_2: no consumer " + id);
        }
    }
}
