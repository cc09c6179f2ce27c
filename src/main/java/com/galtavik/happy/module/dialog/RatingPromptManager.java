/*
 * Decides when to show rating prompts. tryShowRatePrompt opens the enjoy screen directly once the
 * round is high enough. startTimer starts a one-second timer whose consumer opens the rating
 * screen after a delay. Both paths set ratingShown and save rate_showed; tryShowRatePrompt checks
 * only the in-memory flag, while startTimer checks both. The single instance lives in
 * InstanceHolder.
 */
package com.galtavik.happy.module.dialog;

import android.app.Activity;
import android.content.Intent;

import account.SessionManager;
import app.prefs.ConfigPreferences;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public final class RatingPromptManager {
    /**
     * The reference is weak, so the manager does not keep the activity alive, and the consumer
     * gets null once the activity is collected.
     */
    public WeakReference<MiVideoChatActivity> activityRef;
    public boolean ratingShown = false;
    /**
     * Set when the timer starts; the consumer measures the delay from this time.
     */
    public long startTime = 0;
    /**
     * Checked in startTimer, so a second call while the timer is running does nothing.
     */
    public LambdaObserver timerDisposable;

    public final void tryShowRatePrompt(Activity context, String source, int round) {
        VCProto.RatingInfo ratingInfo = null;
        // For anchor users, or once the prompt has been shown, the method does nothing.
        if (!this.ratingShown && !SessionManager.isAnchorUser()) {
            VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
            // only plan 1 may show the prompt when rating info is configured
            if ((mainInfo != null ? mainInfo.ratingInfo : null) != null) {
                mainInfo = SessionManager.getInstance().getMainInfo();
                if (mainInfo != null) {
                    ratingInfo = mainInfo.ratingInfo;
                }
                if (ratingInfo.plan != 1) {
                    return;
                }
            }
            // Only rounds above 1 open the screen: round 1 does nothing, round 2 does.
            if (round > 1) {
                this.ratingShown = true;
                ConfigPreferences.getInstance().putBoolean("rate_showed", true);
                Intent intent;
                int i = MiRateEnjoyActivity.NO_ANIM;
                intent = new Intent(context, MiRateEnjoyActivity.class);
                intent.putExtra("source", source);
                context.startActivity(intent);
                // Zero for both animations switches screens without a transition.
                context.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Starts the timer whose ticks (RatingPromptConsumer) open the rating screen once the rating
     * info's delay has passed, unless it runs already or the rating was shown (in this process, or
     * saved as rate_showed).
     */
    public final void startTimer(VCProto.RatingInfo ratingInfo) {
        if (ratingInfo == null || (timerDisposable != null && !timerDisposable.isDisposed()) || ratingShown
                || ConfigPreferences.getInstance().readBoolean("rate_showed")) {
            return;
        }
        startTime = System.currentTimeMillis();
        // Ticks arrive on the main thread, where the consumer may start an activity.
        timerDisposable = (LambdaObserver) Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RatingPromptConsumer(ratingInfo));
    }

    /**
     * Holder class: the instance is created on first access, and the JVM makes that class
     * initialization thread-safe.
     */
    public static final class InstanceHolder {
        public static final RatingPromptManager instance = new RatingPromptManager();
    }
}
