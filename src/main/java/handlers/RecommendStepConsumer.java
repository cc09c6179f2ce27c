/*
 * Receives the answer of the recommendation request and either shows the recommendation dialog, or
 * logs why not and asks the home flow to schedule another try. Every id takes the same path.
 */
package handlers;

import android.os.Bundle;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.home.HomeStartupFlow;

import app.analytics.AnalyticsEvents;
import homeevents.RecommendFriendLoader;
import io.reactivex.functions.Consumer;
import obradex.RecommendDialogFragment;

/**
 * A step of the home's friend recommendation, picked by its id. 5: the answer of the periodic
 * recommendation request: with anchors it shows the recommendation dialog, else the reason is
 * logged and the next request is scheduled.
 */
public final class RecommendStepConsumer implements Consumer<Object> {
    public final int id;
    public final HomeStartupFlow home;
    public final RecommendFriendLoader loader;

    public RecommendStepConsumer(int id, HomeStartupFlow home, RecommendFriendLoader loader) {
        this.id = id;
        this.home = home;
        this.loader = loader;
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 5:
            default: {
                // A value of another type throws ClassCastException; null is allowed and goes to
                // the else branch.
                VCProto.RecommendFriendListResponse response = (VCProto.RecommendFriendListResponse) value;
                // All checks must hold: a non-null response, status 1, at least one anchor, and a
                // fragment manager to show the dialog on. A missing manager counts as a failure
                // and reschedules.
                if (response != null && response.status == 1 && response.anchorInfo != null
                        && response.anchorInfo.length > 0 && home.fragmentManager != null) {
                    AnalyticsEvents.trackRecommendFriendsAsk(null, true);
                    RecommendDialogFragment dialog = new RecommendDialogFragment();
                    Bundle args = new Bundle();
                    args.putParcelable("Resp", response);
                    dialog.setArguments(args);
                    dialog.show(home.fragmentManager, RecommendDialogFragment.class.getSimpleName());
                } else {
                    AnalyticsEvents.trackRecommendFriendsAsk(RecommendFriendLoader.describeFailure(response), false);
                    // Only the failure path schedules a refresh; once the dialog is shown, nothing
                    // here asks again.
                    home.scheduleRecommendRefresh();
                }
            }
        }
    }
}
