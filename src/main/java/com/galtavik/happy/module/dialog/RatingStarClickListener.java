/*
 * Handles a tap on a rating star: it hides the guide hand and the hint, shows the rating content,
 * cancels the guide animation and sets the rating to this listener's step.
 */
package com.galtavik.happy.module.dialog;

import app.databinding.RatingActivityBinding;

import android.view.View;

public final class RatingStarClickListener implements View.OnClickListener {
    public final MiRatingActivity activity;
    public final int step;

    public RatingStarClickListener(MiRatingActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void onClick(View view) {
        ((RatingActivityBinding) this.activity.binding).ivGuideHand.setVisibility(8);
        ((RatingActivityBinding) this.activity.binding).guideHint.setVisibility(8);
        ((RatingActivityBinding) this.activity.binding).ratingContent.setVisibility(0);
        if (this.activity.animator != null) {
            // Cancelling stops the animator from overwriting the tapped rating, since the update
            // listener also calls setRating.
            this.activity.animator.cancel();
        }
        this.activity.setRating(this.step);
    }
}
