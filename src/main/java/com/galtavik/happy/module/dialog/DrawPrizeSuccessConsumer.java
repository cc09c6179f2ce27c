/*
 * Success path of the prize draw. It posts the response to drawPrizeResult only when the response
 * is non-null and has status 1, and posts null otherwise, so observers read null as no prize.
 */
package com.galtavik.happy.module.dialog;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class DrawPrizeSuccessConsumer implements Consumer<VCProto.DrawPrizeResponse> {
    public final PrizeViewModel viewModel;

    public DrawPrizeSuccessConsumer(PrizeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(VCProto.DrawPrizeResponse prizeResponse) throws Exception {
        Objects.toString(prizeResponse);
        // Example: a response with status 0 and a null response both yield null, just as an error
        // does in the error consumer.
        if (prizeResponse != null && prizeResponse.status == 1) {
            this.viewModel.drawPrizeResult.setValue(prizeResponse);
        } else {
            this.viewModel.drawPrizeResult.setValue(null);
        }
    }
}
