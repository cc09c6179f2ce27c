/*
 * Lottie view that fades in and out instead of switching visibility at once. Hiding fades alpha to
 * zero, stops the Lottie animation, then ends GONE with alpha back at one. Showing makes the view
 * visible at alpha zero, fades it in, and then starts playback.
 */
package com.galtavik.happy.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public class AppearLottieAnimationView extends LottieAnimationView {
    public AppearLottieAnimationView(Context context) {
        super(context);
    }

    public AppearLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppearLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void changeVisibility(int visibility) {
        // A request matching the current visibility does nothing, so repeated calls don't restart
        // the fade.
        if (getVisibility() == visibility) {
            return;
        }
        switch (visibility) {
            case GONE:
            // Both hide requests end in GONE, so after the fade the view takes no layout space.
            case INVISIBLE: {
                animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        cancelAnimation();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        AppearLottieAnimationView.this.setVisibility(View.GONE);
                        // Alpha is restored once the view is hidden, so a later setVisibility call
                        // does not leave it transparent.
                        AppearLottieAnimationView.this.setAlpha(1f);
                        animation.removeAllListeners();
                    }
                }).start();
            }
            break;
            case VISIBLE: {
                // Starts from transparent, since alpha is back at one after any earlier hide.
                setAlpha(0f);
                animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        AppearLottieAnimationView.this.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Lottie playback starts only after the fade-in has finished.
                        AppearLottieAnimationView.this.playAnimation();
                    }
                }).start();
            }
            break;
        }
    }
}
