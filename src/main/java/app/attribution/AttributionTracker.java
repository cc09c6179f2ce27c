/*
 * Requests an attribution result from the API, reports each outcome as an analytics event, and
 * drives repeat requests through a main-looper Handler that posts one message code. A request
 * starts either from scheduleNextRequest, which waits until the stored next_request time, or from
 * scheduleRetry after a failure. In both cases handleMessage calls requestAttribution, whose error
 * path calls scheduleRetry again. The retry delay and counter are shared instance state, so the
 * wait grows with each failure until the retry limit ends the loop. The constructor also
 * subscribes to CommonAction events on the main thread and hands them to a ReleaseTask bound to
 * this tracker.
 */
package app.attribution;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.activity.n_2;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableFilter;
import com.facebook.t_2;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.UIHelper;

import app.analytics.AnalyticsEvents;
import app.prefs.ConfigPreferences;
import callbacks.ErrorCallback;
import events.EventType;
import events.MessageEventFilter;
import functions.EventFunction;
import handlers.ResultHandler;
import app.scheduling.ReleaseTask;
import ui.gift.ApiExecutor;

import java.util.HashMap;
import java.util.Map;

public final class AttributionTracker implements Handler.Callback {

    /**
     * Delay for the next retry, in seconds. scheduleRetry adds 10 after each use, so retries wait
     * 10, 20, 30 seconds and so on.
     */
    public int delaySeconds = 10;
    /**
     * Number of retries already scheduled. Once it reaches 10, scheduleRetry clears the handler
     * queue instead of posting.
     */
    public int retryCount = 0;
    /**
     * The in-flight attribution request, disposed before a new one starts so that only one result
     * callback stays active.
     */
    public Disposable disposable;
    /**
     * Bound to the main looper with this object as callback, so delayed messages reach
     * handleMessage on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    public AttributionTracker() {
        // 订阅 CommonAction 事件
        Observable source = n_2.D().sourceOnMain();
        // Events pass three ObservableFilter stages in order before reaching ReleaseTask, errors
        // go to ErrorCallback, and completion is ignored.
        ObservableFilter first = new ObservableFilter<>(source, new t_2(28));
        ObservableFilter filtered = new ObservableFilter<>(first, new MessageEventFilter(EventType.CommonAction));
        new ObservableFilter<>(filtered, new EventFunction(25))
                .subscribe(new ReleaseTask(this, 19), new ErrorCallback(13), Functions.EMPTY_ACTION);
    }

    //上报归因结果事件
    public static void trackResult(String adjustAd, boolean success, VCProto.GetAttributionResultResponse resultRsp, String failReason) {
        Map<String, String> params = new HashMap<String, String>();
        // Response fields are added only when a response exists; the failure path passes null
        // here.
        if (resultRsp != null) {
            params.put("media_source", resultRsp.mediaSource);
            params.put("campaign", resultRsp.campaign);
            params.put("adgroup", resultRsp.adset);
            params.put("firebase_instance_id", ConfigPreferences.getInstance().getString("fb_app_instance_id", ""));
            params.put("coolDown", String.valueOf(resultRsp.coolDown));
            params.put("status", String.valueOf(resultRsp.status));
        }
        if (failReason != null) {
            params.put("reason", failReason);
        }
        params.put("source", adjustAd);
        // Common parameters are merged after source, so a common key of the same name replaces it;
        // result is put last and is never replaced.
        params.putAll(AnalyticsEvents.newCommonParams());
        params.put("result", String.valueOf(success));
        AnalyticsEvents.getTrackerInstance().trackEvent("event_get_attribution_result", params);
    }

    //根据 next_request 安排下一次请求
    public final void scheduleNextRequest() {
        // Stays 0 when next_request is missing, zero or already past, so the request is posted
        // with no delay.
        long secondsToNext = 0;
        long currentSeconds = System.currentTimeMillis() / 1000;
        long nextRequestSeconds = ConfigPreferences.getInstance().getLong("next_request", 0);
        // A stored -1 makes the method return without posting anything.
        if (nextRequestSeconds == -1) {
            secondsToNext = -1;
        } else if (nextRequestSeconds > currentSeconds) {
            // Example: now 1000 s and next_request 1030 s give 30 s, posted as a 30000 ms delay.
            secondsToNext = nextRequestSeconds - currentSeconds;
        }
        if (secondsToNext == -1) {
            return;
        }
        if (handler != null) {
            // Any pending request message is removed first, so only one is queued at a time.
            handler.removeMessages(10087);
            handler.sendEmptyMessageDelayed(10087, secondsToNext * 1000);
        }
    }

    public final void requestAttribution(final String adjustAd) {
        if (disposable != null) {
            UIHelper.dispose(disposable);
        }
        final String adjustAttribution = ConfigPreferences.getInstance().readString("adjust_attribution_params");
        disposable = ApiExecutor.subscribe(ApiProvider.getAttributionResult(adjustAttribution), new ResultHandler(2, this, adjustAd, adjustAttribution), throwable -> {
            // The failure event carries no response and uses the error message as its reason; a
            // retry is then scheduled.
            trackResult(adjustAd, false, null, throwable.getLocalizedMessage());
            scheduleRetry();
        });
    }

    public final void scheduleRetry() {
        // After 10 retries all pending handler messages and callbacks are dropped; delaySeconds
        // and retryCount are not reset here.
        if (retryCount >= 10) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            return;
        }
        if (handler != null) {
            handler.removeMessages(10087);
            // The 1000L literal makes the multiplication use long arithmetic.
            handler.sendEmptyMessageDelayed(10087, delaySeconds * 1000L);
        }
        delaySeconds += 10;
        retryCount++;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 10087) {
            String adjustAttribution = ConfigPreferences.getInstance().readString("adjust_attribution_params");
            if (!TextUtils.isEmpty(adjustAttribution)) {
                // The source tag is attribution when saved params exist, and active when they are
                // empty or missing.
                requestAttribution("attribution");
            } else {
                requestAttribution("active");
            }
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing
        // because Handler is not subclassed here.
        return false;
    }
}
