/*
 * Rx error handler paired with RechargePrizeConsumer. Any error publishes null to
 * rechargePrizeResult, the same value a rejected response gives, and then prints the stack trace.
 */
package com.galtavik.happy.module.dialog;

import io.reactivex.functions.Consumer;
public final class RechargePrizeErrorConsumer implements Consumer<Throwable> {

    public final PrizeViewModel viewModel;

    public RechargePrizeErrorConsumer(PrizeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable throwable) {
        viewModel.rechargePrizeResult.setValue(null);
        throwable.printStackTrace();
    }
}
