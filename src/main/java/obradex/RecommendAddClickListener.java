/*
 * Handles the add tap in the friend recommendation dialog. It logs an analytics event with the
 * user's jid, then builds an RxJava chain that, on the io scheduler, runs a CallbackDispatcher
 * over the shown anchors and passes the result through ApiResponseFunction. It then maps each
 * emitted item to a Completable with FollowAnchorMapper and runs those one after another. Success
 * is ignored and errors go to ErrorConsumer. The dialog is dismissed at once, without waiting for
 * the chain.
 */
package obradex;

import android.view.View;

import com.galtavik.happy.module.api.ApiResponseFunction;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.home.CallRecordManager;
import app.dialog.ErrorConsumer;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.mixed.ObservableConcatMapCompletable;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.schedulers.Schedulers;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;

import account.SessionManager;

import homeevents.FollowAnchorMapper;

import ixvenix.CallbackDispatcher;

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
        AnalyticsEvents.getTrackerInstance().trackEvent("event_recommend_friends_click_add", params);

        CallRecordManager.getInstance().recordRepository.getClass();
        CallbackDispatcher callable = new CallbackDispatcher(anchors, 13);
        ObservableFromCallable source = new ObservableFromCallable<>(callable);
        // ObservableHide hides the callable source's identity, so downstream operators cannot fuse
        // with it.
        Observable observable = new ObservableHide<>(source);
        Scheduler scheduler = Schedulers.io();
        // observeOn(io) keeps the mapping and completables below on an io thread as well, off the
        // main thread.
        Observable mapped = observable.subscribeOn(scheduler).flatMap(new ApiResponseFunction(1)).observeOn(scheduler);
        FollowAnchorMapper mapper = new FollowAnchorMapper();
        // Validates the prefetch of 2 given to the concat operator next, as the public
        // concatMapCompletable would; a non-positive value throws.
        ObjectHelper.verifyPositive(2, "capacityHint");
        // IMMEDIATE ends the whole chain on the first error and disposes any Completable still
        // running.
        new ObservableConcatMapCompletable<>(mapped, mapper, ErrorMode.IMMEDIATE, 2).subscribe(Functions.EMPTY_ACTION, new ErrorConsumer());
        // Allowing state loss lets the tap dismiss even after the host activity has saved its
        // state.
        dialog.dismissAllowingStateLoss();
    }
}
