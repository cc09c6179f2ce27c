/*
 * Handles the paid user list request. A non-empty result replaces the fragment's list and shows
 * its first page; an empty or null result, or a failure, shows a status instead.
 */
package app.paiduser;

import android.view.View;

import com.galtavik.happy.module.api.ApiCallback;

import java.util.List;

import app.model.PaidUser;

public final class PaidUserListCallback implements ApiCallback {
    public final PaidUserListFragment fragment;

    public PaidUserListCallback(PaidUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object data) {
        List<PaidUser> list = (List<PaidUser>) data;
        if (list != null && !list.isEmpty()) {
            fragment.binding.statusView.setVisibility(View.GONE);
            // The offset goes back to the first page, so loadNextPage sets the rows rather than
            // appending them.
            fragment.offset = PaidUserListFragment.FIRST_PAGE;
            fragment.users = list;
            fragment.loadNextPage();
        } else {
            // Status 1 marks an empty result; a failure uses 2.
            fragment.showLoadStatus(1);
        }
    }

    @Override
    public final void onFail(String action) {
        fragment.showLoadStatus(2);
    }
}
