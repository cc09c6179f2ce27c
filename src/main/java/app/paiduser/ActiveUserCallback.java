/*
 * Receives one active-user result for the paid user list and, for a non-null item, finds that
 * user's row and updates it.
 */
package app.paiduser;

import com.galtavik.happy.module.api.ApiCallback;

import ui.gift.ApiExecutor;

import io.reactivex.internal.operators.observable.ObservableCreate;
public final class ActiveUserCallback implements ApiCallback {
    public final PaidUserListFragment fragment;

    public ActiveUserCallback(PaidUserListFragment activeUserListFragment) {
        this.fragment = activeUserListFragment;
    }

    @Override
    public final void onSuccess(Object data) {
        // A null result is ignored.
        PaidUserItem item = (PaidUserItem) data;
        if (item != null) {
            // The position lookup runs as an observable through ApiExecutor. Its result goes to
            // the consumer that replaces the row.
            UserPositionSource source = new UserPositionSource(this, item);
            ApiExecutor.execute(new ObservableCreate<>(source), new ItemUpdateConsumer(this, item));
        }
    }

    /**
     * A failed lookup leaves the row unchanged.
     */
    @Override
    public final void onFail(String action) {

    }
}
