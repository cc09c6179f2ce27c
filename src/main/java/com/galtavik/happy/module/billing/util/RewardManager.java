/*
 * Coordinates a timed reward. requestReward asks the server for one. RewardResponseConsumer, given
 * a valid response, posts a delayed start on handler, and a CountdownObserver then feeds listeners
 * each remaining second until the stream completes or stopCountdown ends it. The helper classes
 * share state through public fields: running, countdownTask holding the live countdown, and
 * handler carrying the delayed start. Listeners also share a movable position through
 * updatePosition.
 */
package com.galtavik.happy.module.billing.util;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.DeviceUtils;

import ui.gift.ApiExecutor;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardManager {
    public interface RewardListener {
        void onStartTime();

        void onTime(int second);

        void onStopTime(boolean triggerByUser);

        void onMove(int x, int y);
    }

    public static RewardManager instance;

    public static RewardManager getInstance() {
        if (instance == null) {
            synchronized (RewardManager.class) {
                if (instance == null) instance = new RewardManager();
            }
        }
        return instance;
    }

    /**
     * Main-looper handler. stopCountdown clears everything posted to it, including a start that is
     * still waiting.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lets listeners be added or removed while a notification loop iterates.
     */
    public final CopyOnWriteArrayList<RewardListener> listeners = new CopyOnWriteArrayList<>();
    public Disposable requestDisposable;
    public CountdownObserver countdownTask;
    public boolean running;
    public Point position;

    public static Point computeDefaultPosition() {
        // In right-to-left layouts x is 0; otherwise it is 80dp from the right edge. For example,
        // a screen 1080px wide at density 3 gives 1080 - 240 = 840. y sits 250dp above the bottom.
        int x = DeviceUtils.isRtl() ? 0 :
                UIHelper.getScreenWidth(MiApp.instance) - DensityUtils.dpToPx(80f),
                y = UIHelper.getScreenHeight() - DensityUtils.dpToPx(250f);
        return new Point(x, y);
    }

    public final boolean isCountingDown() {
        return countdownTask != null && !countdownTask.isDisposed();
    }

    /**
     * position must already be set, since it is updated in place. The listener that moved is
     * skipped so it does not receive its own move back.
     */
    public final void updatePosition(RewardListener source, int x, int y) {
        position.x = x;
        position.y = y;
        for (RewardListener s : listeners) {
            if (s != null && s != source) s.onMove(x, y);
        }
    }

    public final void addListener(RewardListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public final void requestReward() {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        RequestParams params = new RequestParams();
        // Any earlier request still in flight was cancelled above, so only one reward request is
        // active at a time.
        params.put("rewardType", 2);
        requestDisposable = ApiExecutor.subscribe(
                ApiProvider.requestReward(params),
                new com.facebook.login.j_2(8, this, null)
        );
    }

    public final void stopCountdown() {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // Removing callbacks here prevents a delayed countdown start from running after this stop.
        handler.removeCallbacksAndMessages(null);
        running = false;
        if (countdownTask != null && !countdownTask.isDisposed()) {
            countdownTask.dispose();
        }
        for (RewardListener listener : listeners) {
            // Always reported as true, including when the countdown simply ran out.
            if (listener != null) listener.onStopTime(true);
        }
    }
}
