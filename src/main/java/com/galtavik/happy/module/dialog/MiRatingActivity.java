/*
 * Entry screen of the rating flow with five tappable stars, two buttons and a looping animation.
 * init adjusts the window on Android P and later and logs a show event. It then records device
 * eligibility, wires the buttons and stars, and starts a repeating ValueAnimator from 0 to 190
 * that feeds RatingAnimatorUpdateListener. Each star listener holds this activity and its own
 * index. setRating stores the rating and redraws the star levels, and onDestroy cancels the
 * animator so its endless repeat stops with the screen.
 */
package com.galtavik.happy.module.dialog;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.utility.DeviceUtils;

import app.analytics.AnalyticsEvents;
import compat.LayoutParamsHelper;
import app.databinding.RatingActivityBinding;
import app.chat.entry.ActionClickListener;
import app.payment2.ClickDispatcher;

/**
 * Main entry point for the rating flow.
 * Shows "Are you enjoying"
 */
public class MiRatingActivity extends MiVideoChatActivity<RatingActivityBinding> {
    public final static int REQUEST_CODE = 0;

    /**
     * Filled from DeviceUtils during init; this class only stores it.
     */
    public boolean eligible = false;
    public int rating = 0;
    public ValueAnimator animator;
    public ImageView[] starViews;

    @Override
    public final void onDestroy() {
        if (animator != null)
            animator.cancel();
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rating_dialog;
    }

    /**
     * Stars below the rating get level 1, the star at the rating index gets level 2, and later
     * stars get level 0. Example: rating 3 gives 1,1,1,2,0. Rating 5 gives all five level 1, since
     * no index equals 5. Rating 0 gives 2,0,0,0,0.
     */
    public final void setRating(int rating) {
        this.rating = rating;
        for (int position = 0; position < starViews.length; position++) {
            if (position < rating) {
                starViews[position].setImageLevel(1);
            } else if (position == rating) {
                starViews[position].setImageLevel(2);
            } else {
                starViews[position].setImageLevel(0);
            }
        }
    }

    @Override
    public final void init() {
        // Errors from the window adjustment are printed and ignored, so the screen still opens.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                LayoutParamsHelper.adjust(layoutParams);
                getWindow().setAttributes(layoutParams);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        AnalyticsEvents.trackSimpleEvent("event_ratingn_dialog_show");

        eligible = DeviceUtils.isEligible();

        binding.firstButton.setOnClickListener(new ActionClickListener(this, 5));
        binding.secondButton.setOnClickListener(new ClickDispatcher(this, 2));

        starViews = new ImageView[]{
                binding.star1,
                binding.star2,
                binding.star3,
                binding.star4,
                binding.star5
        };

        // Each star listener is built with its own index, 0 to 4.
        for (int i = 0; i < starViews.length; i += 1) {
            int position = i;
            starViews[i].setOnClickListener(new RatingStarClickListener(MiRatingActivity.this, position));
        }

        // -1 is ValueAnimator.INFINITE, so each 3000 ms cycle from 0 to 190 repeats until
        // onDestroy cancels it.
        animator = ValueAnimator.ofInt(0, 190);
        animator.addUpdateListener(new RatingAnimatorUpdateListener(this));
        animator.setDuration(3000);
        animator.setRepeatCount(-1);
        animator.start();
    }

    /**
     * The empty body ignores back presses.
     */
    @Override
    public final void onBackPressed() {
    }
}
