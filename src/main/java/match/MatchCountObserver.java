/*
 * Writes the online count into the list header title, formatted with the match_des string.
 */
package match;

import androidx.lifecycle.Observer;

import com.galtavik.happy.R;

import viewmodel.Result;

public final class MatchCountObserver implements Observer<Result<Integer>> {
    public final MatchFragment fragment;

    public MatchCountObserver(MatchFragment matchFragment) {
        this.fragment = matchFragment;
    }

    @Override
    public final void onChanged(Result<Integer> result) {
        // A null or non-success result shows 0 rather than leaving the old title in place.
        int count = (result == null || result.status != Result.Status.SUCCESS) ? 0 : result.data.intValue();
        this.fragment.binding.setTitle(this.fragment.getResources().getString(R.string.match_des, Integer.valueOf(count)));
    }
}
