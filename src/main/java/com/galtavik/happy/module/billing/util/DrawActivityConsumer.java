/*
 * Handles a draw activity response by publishing its gain and remaining values to
 * DrawActivityViewModel's LiveData. A null response or any status other than 1 is published as 0
 * for both. These are the same values the error consumer writes, so observers cannot tell a
 * rejected request from a failed one.
 */
package com.galtavik.happy.module.billing.util;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class DrawActivityConsumer implements Consumer {
    public final DrawActivityViewModel manager;

    public DrawActivityConsumer(DrawActivityViewModel manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Object o) throws Exception {
        VCProto.DrawActivityResponse response = (VCProto.DrawActivityResponse) o;
        Objects.toString(response);
        DrawActivityViewModel manager = this.manager;
        if (response == null || response.status != 1) {
            manager.gain.setValue(0);
            manager.remaining.setValue(0);
            return;
        }
        manager.gain.setValue(response.gain);
        manager.remaining.setValue(response.remaining);
    }
}
