/*
 * Rx success handler for a recharge prize request. It publishes the response to the view model's
 * rechargePrizeResult only when status is 1. A null response or any other status publishes null,
 * so observers see null for every rejected or missing result.
 */
package com.galtavik.happy.module.dialog;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.Objects;

import io.reactivex.functions.Consumer;
public final class RechargePrizeConsumer implements Consumer<VCProto.RechargePrizeResponse> {
    public final PrizeViewModel viewModel;

    public RechargePrizeConsumer(PrizeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(VCProto.RechargePrizeResponse response) {
        Objects.toString(response);
        // The null check comes first, so status is never read from a null response.
        if (response != null && response.status == 1) {
            viewModel.rechargePrizeResult.setValue(response);
        } else {
            viewModel.rechargePrizeResult.setValue(null);
        }
    }
}
