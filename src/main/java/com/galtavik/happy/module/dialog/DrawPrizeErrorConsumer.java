/*
 * Error path of the prize draw: it sets drawPrizeResult to null, the same value a failed draw gets
 * from the success consumer, and prints the stack trace.
 */
package com.galtavik.happy.module.dialog;

import io.reactivex.functions.Consumer;
public final class DrawPrizeErrorConsumer implements Consumer<Throwable> {
    public final PrizeViewModel viewModel;

    public DrawPrizeErrorConsumer(PrizeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        // LiveData.setValue throws when called off the main thread, so this consumer must be
        // invoked on the main thread.
        this.viewModel.drawPrizeResult.setValue(null);
        throwable.printStackTrace();
    }
}
