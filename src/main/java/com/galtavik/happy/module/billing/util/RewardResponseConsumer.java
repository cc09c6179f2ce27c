/*
 * Decides from a reward response whether a countdown should start. A null response, a status other
 * than 1 or a countDown of 0 or less clears RewardManager.running. Otherwise running is set and a
 * RewardCountdownRunnable is posted to start the countdown after 3000 ms.
 */
package com.galtavik.happy.module.billing.util;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class RewardResponseConsumer implements Consumer {
    public final RewardManager manager;

    public RewardResponseConsumer(RewardManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Object o) throws Exception {
        VCProto.RewardResponse response = (VCProto.RewardResponse) o;
        Objects.toString(response);
        RewardManager manager = this.manager;
        if (response == null || response.status != 1 || response.countDown <= 0) {
            manager.running = false;
            return;
        }
        manager.running = true;
        // During the 3 s wait, running is already true while isCountingDown is still false,
        // because countdownTask is only set when the runnable runs.
        manager.handler.postDelayed(new RewardCountdownRunnable(this, response), 3000);
    }
}
