/*
 * Consumer for login responses that builds the response's text form with String.valueOf, which
 * also accepts null, and returns nothing.
 */
package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;
class LoginResponseLogger implements Consumer<VCProto.LoginResponse> {
    @Override
    public void accept(VCProto.LoginResponse loginResponse) throws Exception {
        String.valueOf(loginResponse);
    }

    public LoginResponseLogger() {
    }
}
