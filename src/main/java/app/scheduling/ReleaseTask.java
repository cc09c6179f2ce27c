/*
 * Bundles many unrelated callbacks into one class: the constructor takes a target and a caseId,
 * and each callback method casts target to the type it needs. Only then() and accept() branch on
 * caseId; the other callbacks use target alone, so an instance must be built with a target whose
 * type matches the interface it is registered under. The callbacks cover stream setup, task
 * continuations, event loading, cursor grouping, UI refresh and state saving.
 */
package app.scheduling;

import app.databinding.FragmentNewAnchorListBinding;
import app.databinding.RecyclerToolbarBinding;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.attribution.AttributionTracker;
import app.chat.MessageContentFragment;
import app.common.VideoCallRenderer;
import app.encoding.Column;
import app.crashlytics.CrashReport;
import app.crashlytics.CrashReporter;
import app.crashlytics.ExecutorHolder;
import app.dialog.ActivityHolder;
import app.execution.TaskExecutor;
import app.follow.ScrollToUserTask;
import app.installed.SkuCache;
import app.list.RecyclerAdapterHolder;
import app.listener.Listener;
import app.maintenance.MaintenanceManager;
import events.Event;
import app.persistence.EventLoader;
import app.persistence.TableQueries;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.CompletableEmitter;
import app.crash.StateSaver;

import co.weldania.core.dao.User;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.WakeLockHolder;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.coin.MiLuckDrawActivity;
import com.galtavik.happy.module.billing.ui.support.ShowSupportView;
import com.galtavik.happy.module.dialog.ReportDialogFragment;
import com.galtavik.happy.module.discovery.MiDiscoveryFragment;
import com.galtavik.happy.module.home.ActivityEntryController;
import com.galtavik.happy.module.mine.BaseFollowActivity;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.SurfaceViewRenderer;

public final class ReleaseTask implements TaskExecutor.Supplier, TableQueries.CursorMapper, Listener, com.google.android.gms.tasks.Continuation, com.google.android.gms.tasks.OnCompleteListener, Consumer, Observer, ReportDialogFragment.OnReportListener, SwipeRefreshLayout.OnRefreshListener, ActivityEntryController.ActivityEntryListener, ObservableOnSubscribe {
    /**
     * Selects the branch in then() (3, else default) and in accept() (6, 8, 9, 13, 16, 17, 18,
     * else default); every other method ignores it.
     */
    public final int caseId;
    public final Object target;

    /**
     * Each change replaces the activity's stored draw-prize response with the new value, null
     * included.
     */
    @Override
    public final void onChanged(Object obj) {
        ((MiLuckDrawActivity) this.target).drawPrizeResponse = (VCProto.DrawPrizeResponse) obj;
    }

    /**
     * Releases the renderer held as target when it is non-null; the emitter is not signalled here.
     */
    @Override // ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer) this.target;
        CameraVideoCapturer videoCapturer = VideoCallRenderer.videoCapturer;
        if (surfaceViewRenderer != null) {
            surfaceViewRenderer.release();
        }
    }

    public ReleaseTask(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Case 3 finishes a crash report task: on success it flushes the report, deletes its file
        // and yields TRUE, only warning if the delete fails; on failure it logs the task's
        // exception and yields FALSE. Every other case copies the task's outcome into the
        // completion source.
        switch (this.caseId) {
            case 3:
                CrashReporter crashReporter = (CrashReporter) this.target;
                crashReporter.getClass();
                if (task.isSuccessful()) {
                    CrashReport crashReport = (CrashReport) task.getResult();
                    crashReport.flush();
                    // The isLoggable result is discarded, so this call logs nothing.
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    File file = crashReport.getFile();
                    if (!file.delete()) {
                        Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + file.getPath(), null);
                    } else {
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    }
                    return Boolean.TRUE;
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                return Boolean.FALSE;
            default:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                ExecutorService executorService = ExecutorHolder.executor;
                // trySet leaves an already completed source unchanged; a failed task with no
                // exception, such as a canceled one, leaves the source untouched and the
                // continuation still returns null.
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.trySetException(task.getException());
                }
                return null;
        }
    }

    /**
     * Delegates to the event logger of the StateSaver held as target.
     */
    @Override
    public final void saveInstanceState(Bundle bundle) {
        ((StateSaver) this.target).eventLogger.saveInstanceState(bundle);
    }

    /**
     * Loads every event through the EventLoader held as target.
     */
    @Override // app.execution.TaskExecutor.Supplier
    public final Object get() {
        return ((EventLoader) this.target).loadAll();
    }

    /**
     * Completes the wakeful intent held as target whether the task succeeded or not.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        WakeLockHolder.completeWakefulIntent((Intent) this.target);
    }

    /**
     * Finishes the held activity only when UIHelper judges it valid; otherwise nothing happens.
     */
    @Override
    public final void onReportHandled() {
        Activity activity = ((ActivityHolder) this.target).activity;
        if (UIHelper.isValidActivity(activity)) {
            activity.finish();
        }
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int i = this.caseId;
        Object obj2 = this.target;
        switch (i) {
            case 6:
                // An empty map leaves the cache as it was; a non-empty one replaces the whole
                // placement mapping, clearing first so placements absent from the new map drop
                // out, then refreshes.
                SkuCache skuCache = (SkuCache) obj2;
                Map map = (Map) obj;
                skuCache.getClass();
                if (!map.isEmpty()) {
                    skuCache.skusByPlacement.clear();
                    skuCache.skusByPlacement.putAll(map);
                    skuCache.refresh();
                    return;
                }
                return;
            case 8:
                // The emitted value is the delay, passed on as a Long.
                ShowSupportView.hideAfterDelay((ShowSupportView) obj2, (Long) obj);
                return;
            case 9:
                // The error itself is ignored; any error triggers the superstar-show report.
                Throwable th = (Throwable) obj;
                HashSet hashSet = MessageContentFragment.sentFeedbackKeys;
                ((MessageContentFragment) obj2).reportSuperstarShow();
                return;
            case 13:
                CompletableEmitter resultEmitter = (CompletableEmitter) obj2;
                // Whatever error arrives, the emitter receives a new IllegalArgumentException with
                // a fixed message instead.
                Throwable th2 = (Throwable) obj;
                resultEmitter.onError(new IllegalArgumentException("callUser user null"));
                return;
            case 16:
                ((MaintenanceManager) obj2).fetching.set(false);
                return;
            case 17:
                RecyclerAdapterHolder recyclerAdapterHolder = (RecyclerAdapterHolder) obj2;
                int i2 = RecyclerAdapterHolder.VIEW_TYPE;
                recyclerAdapterHolder.getClass();
                // Refreshes only when the value is true and a recycler view is present; a null
                // adapter is skipped.
                if (((Boolean) obj).booleanValue() && recyclerAdapterHolder.recyclerView != null) {
                    RecyclerView.Adapter adapter = recyclerAdapterHolder.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                return;
            case 18:
                BaseFollowActivity baseFollowActivity = (BaseFollowActivity) obj2;
                User user = (User) obj;
                int i3 = BaseFollowActivity.INITIAL_PAGE;
                baseFollowActivity.getClass();
                if (user != null) {
                    user.getEntityID();
                }
                if (user != null) {
                    // Looks up the user's row by entity ID in the activity's index map; the items
                    // list comes from the recycler view's current adapter.
                    Integer num = baseFollowActivity.userIndexMap.get(user.getEntityID());
                    List list = ((RecyclerToolbarBinding) baseFollowActivity.binding).recyclerView.getAdapter().items;
                    // Fills the row only when the user's index lies in [0, items.size()); a null user
                    // or an unknown or out-of-range index does nothing. Posting defers the row's
                    // update to the view's queue.
                    if (num != null && num.intValue() >= 0 && num.intValue() < list.size()) {
                        ((RecyclerToolbarBinding) baseFollowActivity.binding).recyclerView.post(new ScrollToUserTask(baseFollowActivity, list, num, user));
                        return;
                    }
                    return;
                }
                return;
            default:
                // The event value is ignored; each event requests attribution with the fixed label
                // message.
                AttributionTracker attributionTracker = (AttributionTracker) obj2;
                Event event = (Event) obj;
                attributionTracker.requestAttribution("message");
                return;
        }
    }

    /**
     * Groups cursor rows into the target map keyed by the long in column 0, adding an EventRow of
     * columns 1 and 2 to that key's set. Rows (5,a,b), (5,c,d), (7,e,f) give 5 mapping to two rows
     * and 7 to one. Reads from the cursor's current position to its end and returns null, so the
     * result lives only in the map.
     */
    @Override // app.persistence.TableQueries.CursorMapper
    public final Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        Column column = TableQueries.DEFAULT_ENCODING;
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            Set<TableQueries.EventRow> set = (Set) map.get(j);
            // A key's set is created on its first row and reused for later rows.
            if (set == null) {
                set = new HashSet<>();
                map.put(j, set);
            }
            set.add(new TableQueries.EventRow(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        MiDiscoveryFragment discoveryFragment = (MiDiscoveryFragment) this.target;
        int i = MiDiscoveryFragment.UNUSED_INDEX;
        discoveryFragment.getClass();
        // Offline, it shows status 0 and leaves the paging state as it was.
        if (!DeviceUtils.isNetworkAvailable(MiApp.instance)) {
            discoveryFragment.showStatus(0);
            return;
        }
        ((FragmentNewAnchorListBinding) discoveryFragment.binding).statusView.setVisibility(8);
        discoveryFragment.pageKey = null;
        discoveryFragment.nextPageIndex = 0;
        discoveryFragment.loadAnchors(true);
    }
}
