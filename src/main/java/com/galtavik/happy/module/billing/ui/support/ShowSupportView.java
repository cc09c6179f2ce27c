/*
 * A self-inflating panel that, when a screenshot arrives through onShot, loads a downscaled
 * preview, slides it in and starts a five-second timer to slide it out. Tapping the panel cancels
 * that timer, logs analytics and slides the panel out at once. Detaching from the window also
 * cancels the timer. Each slide is posted as an AnimateScreenShotTask, which reads and writes
 * initXPoint here.
 */
package com.galtavik.happy.module.billing.ui.support;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.IntentUtils;
import com.galtavik.happy.utility.UIHelper;

import app.analytics.AnalyticsEvents;

import account.SessionManager;

import com.bumptech.glide.request.RequestOptions;

import com.galtavik.happy.module.track.EventTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ShowSupportView extends ConstraintLayout implements IntentUtils.ShotListener {

    private ImageView ivScreenShot;
    private View clScreenShot;
    private Disposable disposable;
    /**
     * Resting x of the screenshot panel, shared at package level with the animation task and end
     * listener. Zero means it has not been recorded yet.
     */
    int initXPoint = 0;

    public ShowSupportView(Context context) {
        super(context);
        init();
    }

    public ShowSupportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowSupportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void animScreenShotView(boolean show) {
        // Runs the slide later, through the view's message queue on its UI thread, rather than
        // inside the caller.
        post(new AnimateScreenShotTask(this, this.clScreenShot, show));
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_show_support, this, true);
        ivScreenShot = findViewById(R.id.iv_screen_shot);
        clScreenShot = findViewById(R.id.cl_screen_shot);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending auto-hide is cancelled first, so it cannot start a second slide-out
                // after this one.
                UIHelper.dispose(disposable);
                AnalyticsEvents.trackSimpleEvent("event_screenshot_dialog_support_click");
                EventTracker.track(SessionManager.getCurrentJid(), "", "recharge_support");
                animScreenShotView(false);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        UIHelper.dispose(disposable);
    }

    @Override
    public void onShot(Uri uri) {
        AnalyticsEvents.trackSimpleEvent("event_screenshot_dialog_show");

        // Decodes at 100 by 207 dp and bypasses Glide's memory cache, so each screenshot is loaded
        // fresh instead of reusing an earlier bitmap.
        RequestOptions options = new RequestOptions()
                .override(DisplayUtils.dp2px(100), DisplayUtils.dp2px(207))
                .apply(RequestOptions.skipMemoryCacheOf(true));
        Glide.with(ivScreenShot.getContext()).asDrawable().load(uri).apply(options).into(ivScreenShot);

        animScreenShotView(true);
        // Any earlier timer is disposed before being replaced, so repeated screenshots restart the
        // five-second countdown instead of stacking hides.
        UIHelper.dispose(disposable);
        disposable = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHideDelayed);
    }

    /** ReleaseTask 8: the hide timer fired; the panel slides out. */
    public static void hideAfterDelay(ShowSupportView view, Long delay) {
        view.animScreenShotView(false);
    }

    private void onHideDelayed(Long aLong) throws Exception {
        animScreenShotView(false);
    }

}
