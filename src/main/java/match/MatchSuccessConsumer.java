/*
 * Final success handler for MatchViewModel.load, running on the main thread. It posts a SUCCESS
 * result only when its request is still the latest one.
 */
package match;

import io.reactivex.functions.Consumer;

import java.util.List;

import viewmodel.Result;

public final class MatchSuccessConsumer implements Consumer<List<AnchorItem>> {
    public final int requestVersion;
    public final MatchViewModel viewModel;

    public MatchSuccessConsumer(MatchViewModel matchViewModel, int requestVersion) {
        this.viewModel = matchViewModel;
        this.requestVersion = requestVersion;
    }

    @Override
    public final void accept(List<AnchorItem> list) throws Exception {
        // results of a request that a newer one has replaced are dropped
        boolean isStale = this.viewModel.latestVersion.get() != this.requestVersion;
        // The version is checked again here because a newer load can start between mapping and
        // delivery. A null list is dropped as well.
        if (!isStale && list != null) {
            this.viewModel.postResult(new Result<>(Result.Status.SUCCESS, list, null));
        }
    }
}
