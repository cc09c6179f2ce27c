/*
 * Countdown overlay: start runs a CountDownTimer, pops the view in with scale and fade, and each
 * tick shows the whole intervals left with a pop, hold and fade text animation. When the timer
 * finishes it shows 0, has the listener, which must be a VideoChatFragment, end the call, and goes
 * GONE. cancel stops the text animation and timer and passes the view to animateVisibility with
 * GONE.
 */
package com.galtavik.happy.module.live.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;
import com.galtavik.happy.module.live.fragment.VideoChatFragment;
import com.galtavik.happy.utility.ViewAnimations;

import app.databinding.SingleTextBinding3;

import java.util.concurrent.atomic.AtomicBoolean;

public class CountDownView extends FrameLayout {
    private SingleTextBinding3 binding;
    private CountDownListener countDownListener;
    private CountDownTimer countDownTimer;
    private RemainListener mRemainListener;
    private AnimatorSet textAnimator;
    /**
     * Set by start and cleared by cancel; a finished timer leaves it true.
     */
    private AtomicBoolean hasStart = new AtomicBoolean(false);
    /**
     * Length in ms of each pop-in, pop and fade step.
     */
    private int DURATION = 300;
    private final int COUNT_DOWN_INTERVAL = 1000;

    public interface CountDownListener {
    }

    public interface RemainListener {
    }

    public CountDownView(Context context) {
        super(context);
        init();
    }

    public CountDownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public CountDownView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        this.binding = (SingleTextBinding3) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_alarm, this, true);
    }

    public void setRemainListener(RemainListener remainListener) {
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * The default 1000 ms interval makes each tick show seconds.
     */
    public void start(long j) {
        start(j, 1000L);
    }

    public void start(long j, long j2) {
        // Restarting cancels the running timer so only one can tick or finish.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = createCountDown(j, j2);
        this.countDownTimer.start();
        playCountDownAnimator();
        postCountDownStart();
        this.hasStart.set(true);
    }

    private CountDownTimer createCountDown(long j, final long j2) {
        return new CountDownTimer(j, j2) {
            @Override
            public final void onFinish() {
                CountDownView.this.binding.text.setText(String.valueOf(0));
                CountDownView.this.playTextAnimator();
                CountDownView.this.postCountDownFinish();
                CountDownView.this.setVisibility(8);
            }

            @Override
            public final void onTick(long j3) {
                // Division floors: 3500 ms left with a 1000 ms interval shows 3.
                int i = (int) (j3 / j2);
                CountDownView.this.binding.text.setText(String.valueOf(i));
                CountDownView.this.playTextAnimator();
            }
        };
    }

    private void playCountDownAnimator() {
        // Alpha is zeroed before VISIBLE so the view does not flash at full opacity before the
        // fade-in.
        setAlpha(0.0f);
        setVisibility(0);
        // The view and its text both scale from 0 to 1; the text overshoots.
        ViewAnimations.playTogether(ViewAnimations.scaleXYAnimator(this, this.DURATION, new AccelerateDecelerateInterpolator(), 0.0f, 1.0f), ViewAnimations.alphaAnimator(this, this.DURATION, new AccelerateDecelerateInterpolator(), 0.0f, 1.0f), ViewAnimations.scaleXYAnimator(this.binding.text, this.DURATION, new OvershootInterpolator(), 0.0f, 1.0f)).start();
    }

    private void playTextAnimator() {
        // Built once on first use and restarted on every tick.
        if (this.textAnimator == null) {
            AnimatorSet playTogether = ViewAnimations.playTogether(ViewAnimations.scaleXYAnimator(this.binding.text, this.DURATION, new OvershootInterpolator(), 0.4f, 1.0f), ViewAnimations.alphaAnimator(this.binding.text, this.DURATION, new OvershootInterpolator(), 0.8f, 1.0f));
            AnimatorSet playTogether2 = ViewAnimations.playTogether(ViewAnimations.scaleXYAnimator(this.binding.text, this.DURATION, new OvershootInterpolator(), 1.0f, 2.0f), ViewAnimations.alphaAnimator(this.binding.text, this.DURATION, new OvershootInterpolator(), 1.0f, 0.3f, 0.0f));
            // The fade-out waits 1000 − 2×300 = 400 ms, so pop-in, hold and fade fill 300 + 400 +
            // 300 = 1000 ms, one default interval, whatever interval start was given.
            playTogether2.setStartDelay(1000 - (this.DURATION * 2));
            this.textAnimator = new AnimatorSet();
            this.textAnimator.playSequentially(playTogether, playTogether2);
        }
        // Cancelled before starting so each tick replays from the pop-in.
        if (this.textAnimator.isRunning()) {
            this.textAnimator.cancel();
        }
        this.textAnimator.start();
    }

    private void postCountDownStart() {
        if (this.countDownListener != null) {
        }
    }

    private void postCountDownFinish() {
        // Records count_down_finish as the error reason, then ends the call with
        // terminateCall(false).
        if (this.countDownListener != null) {
            VideoChatFragment videoChatFragment = (VideoChatFragment) this.countDownListener;
            videoChatFragment.eventParams.put("error_reason", "count_down_finish");
            videoChatFragment.terminateCall(false);
        }
    }

    /**
     * Works before start: the null checks skip a missing animator or timer.
     */
    public void cancel() {
        if (this.textAnimator != null) {
            this.textAnimator.cancel();
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = null;
        this.hasStart.set(false);
        ViewAnimations.animateVisibility(this, 8, false);
    }
}
