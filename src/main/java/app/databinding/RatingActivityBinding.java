/*
 * Holds final references to the rating dialog's ten views, passed in by the subclass in a fixed
 * order and assigned once, so callers tap, tint or hide them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the rating dialog: the close button, the guide hand and hint, the five stars,
 * the submit button and the text shown once a star is tapped.
 */
public abstract class RatingActivityBinding extends ViewDataBinding {
    public final ImageView firstButton;
    public final ImageView ivGuideHand;
    /**
     * The stars are five separate fields rather than an array, so code that treats them by
     * position has to name each one itself.
     */
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    /**
     * secondButton is a TextView while firstButton is an ImageView, so only the second one can
     * carry a text label.
     */
    public final TextView secondButton;
    public final TextView guideHint;
    public final TextView ratingContent;

    public RatingActivityBinding(Object bindingComponent, View root, ImageView firstButton, ImageView ivGuideHand,
            ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5,
            TextView secondButton, TextView guideHint, TextView ratingContent) {
        super(0, root, bindingComponent);
        // Parameters map one to one onto fields in declaration order; mixing up two ImageViews
        // compiles cleanly but wires the wrong star.
        this.firstButton = firstButton;
        this.ivGuideHand = ivGuideHand;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.secondButton = secondButton;
        this.guideHint = guideHint;
        this.ratingContent = ratingContent;
    }
}
