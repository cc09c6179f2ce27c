/*
 * Error handler for MatchViewModel.load that posts an ERROR result, which AnchorListObserver shows
 * as a load failure.
 */
package match;

import io.reactivex.functions.Consumer;

import viewmodel.Result;

public final class MatchErrorConsumer implements Consumer<Throwable> {
    public final MatchViewModel viewModel;

    public MatchErrorConsumer(MatchViewModel matchViewModel) {
        this.viewModel = matchViewModel;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        // A null throwable yields an empty message instead of failing here.
        String message = throwable != null ? throwable.getMessage() : "";
        Result result = new Result<>(Result.Status.ERROR, null, message);
        this.viewModel.postResult(result);
    }
}
