package obradex;

import android.view.View;

import com.galtavik.happy.module.api.ApiResponseFunction;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.home.CallRecordManager;
import com.galtavik.happy.utility.ErrorConsumer;

import operators.CallableSource;
import operators.ObserveOnObservable;
import operators.SourceObservable;

import app.source.Observable;
import app.source.Scheduler;
import app.analytics.AnalyticsEvents;
import app.params.EventParams;

import account.SessionManager;

import homeevents.FollowAnchorMapper;

import concat.BackpressureSubscriber;
import modes.BackpressureMode;

import ixvenix.CallbackDispatcher;

import scheduling.Schedulers;

import validation.Preconditions;

/**
 * Handles the "add" tap: logs the event, sends the follow request for every anchor shown, and
 * closes the dialog.
 */
public final class RecommendAddClickListener implements View.OnClickListener {

    public final RecommendDialogFragment dialog;
    public final VCProto.AnchorInfo[] anchors;

    public RecommendAddClickListener(RecommendDialogFragment recommendDialogFragment, VCProto.AnchorInfo[] anchorInfo) {
        dialog = recommendDialogFragment;
        anchors = anchorInfo;
    }

    @Override
    public void onClick(View v) {
        EventParams params = AnalyticsEvents.newCommonParams();
        params.put("jid", SessionManager.getCurrentJid());
        AnalyticsEvents.getTrackerInstance().logEvent("event_recommend_friends_click_add", params);

        CallRecordManager.getInstance().recommendHelper.getClass();
        CallbackDispatcher callable = new CallbackDispatcher(anchors, 13);
        CallableSource source = new CallableSource<>(callable);
        Observable observable = new SourceObservable<>(source);
        Scheduler scheduler = Schedulers.background;
        // Subscription and observation both use the background scheduler, so the mapper and the
        // error consumer also run off the main thread.
        ObserveOnObservable mapped = observable.subscribeOn(scheduler).map(new ApiResponseFunction(1)).observeOn(scheduler);
        FollowAnchorMapper mapper = new FollowAnchorMapper();
        Preconditions.verifyPositive(2, "capacityHint");
        // Errors go to ErrorConsumer. Nothing here waits for the result.
        new BackpressureSubscriber<>(mapped, mapper, BackpressureMode.IMMEDIATE).subscribe(new ErrorConsumer());
        // The dialog closes straight after subscribing, whether or not the request succeeds.
        // Allowing state loss keeps this from throwing if state was already saved.
        dialog.dismissAllowingStateLoss();
    }
}
