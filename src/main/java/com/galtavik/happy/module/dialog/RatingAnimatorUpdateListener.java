/*
 * Drives the rating guide hand from an integer animator. The hand slides by the value in dp, to
 * the left when the activity is eligible and to the right otherwise. It fades out near the end of
 * the range, and the rating is set from the value.
 */
package com.galtavik.happy.module.dialog;

import app.databinding.RatingActivityBinding;

import android.animation.ValueAnimator;

import com.galtavik.happy.utility.DisplayUtils;

public final class RatingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MiRatingActivity activity;

    public RatingAnimatorUpdateListener(MiRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (Integer) valueAnimator.getAnimatedValue();
        int direction = this.activity.eligible ? -1 : 1;
        // The hand is opaque below 180; from there the alpha is (190 - value) * 25, so 180 gives
        // 250, 184 gives 150 and 190 gives 0.
        if (value < 180) {
            ((RatingActivityBinding) this.activity.binding).ivGuideHand.setImageAlpha(255);
        } else {
            ((RatingActivityBinding) this.activity.binding).ivGuideHand.setImageAlpha((190 - value) * 25);
        }

        ((RatingActivityBinding) this.activity.binding).ivGuideHand.setTranslationX((float) (DisplayUtils.dpToPx(value) * direction));
        // Integer division maps the value to a rating: 0 to 44 give 0, 90 gives 2 and 180 gives 4.
        this.activity.setRating(value / 45);
    }
}
