/*
 * Renders each list result into MatchFragment. It creates or refreshes the adapter and toggles the
 * empty view, and it always ends any running pull-to-refresh. The fragment's binding must already
 * exist, so this is registered from initViews.
 */
package match;

import androidx.lifecycle.Observer;

import java.util.List;

import adapter.MatchAdapter;
import viewmodel.Result;

public final class AnchorListObserver implements Observer<Result<List<AnchorItem>>> {
    public final MatchFragment fragment;

    public AnchorListObserver(MatchFragment matchFragment) {
        this.fragment = matchFragment;
    }

    @Override
    public final void onChanged(Result<List<AnchorItem>> result) {
        if (result != null && result.status == Result.Status.SUCCESS) {
            this.fragment.binding.setLoading(true);
            // The adapter is built lazily on the first success and reused afterwards. String
            // entries go to MatchDescBinder and AnchorItem entries go to MatchAnchorBinder.
            if (this.fragment.adapter != null) {
                this.fragment.adapter.setItems(result.data);
            } else {
                this.fragment.adapter = new MatchAdapter(result.data);
                this.fragment.adapter.register(String.class, this.fragment.new MatchDescBinder());
                this.fragment.adapter.register(AnchorItem.class, this.fragment.new MatchAnchorBinder());
                this.fragment.binding.recyclerView.setAdapter(this.fragment.adapter);
            }
            // Null or empty data shows the empty state. Otherwise the empty view is hidden, since
            // 8 is View.GONE.
            if (result.data != null && result.data.size() > 0) {
                this.fragment.binding.emptyView.setVisibility(8);
            } else {
                this.fragment.binding.emptyView.showEmptyData();
            }
        } else if (result != null && result.status == Result.Status.ERROR) {
            this.fragment.binding.emptyView.showLoadFail();
        }
        // This runs for every status, including results that are neither success nor error, so the
        // refresh spinner stops whatever the outcome.
        if (this.fragment.binding.refreshLayout.isRefreshing()) {
            this.fragment.binding.refreshLayout.finishRefresh();
        }
    }
}
