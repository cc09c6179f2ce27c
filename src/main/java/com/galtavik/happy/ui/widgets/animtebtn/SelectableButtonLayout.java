/*
 * Makes a ConstraintLayout a pressable button that can also stay selected. A press shrinks or
 * grows it. A release in bounds fires the click at once and springs the button to 1.5 times its
 * size, where it stays. Press and release each build an AnimatorSet of scaleX, scaleY and an ARGB
 * tint animator. prevAnim lets each new gesture cancel the last set, and curColor carries the tint
 * between runs. While selected, a release replays only the enlarged bounce and fires no click.
 * select(false) springs the button back to 1.0.
 */
package com.galtavik.happy.ui.widgets.animtebtn;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtavik.happy.AttrStyleables;
import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.coin.LuckDrawAnimationListener;

public class SelectableButtonLayout extends ConstraintLayout implements View.OnTouchListener {

    /**
     * Read from index 0, default 1.1. Used for the posted padding and as the press target under
     * SCALE_MAX.
     */
    private final float MAX_SCALE;
    /**
     * Read from index 1, default 0.9. Used as the press target under SCALE_MIN.
     */
    private final float MIN_SCALE;
    public enum ScaleStyle {
        SCALE_MAX, SCALE_MIN
    }
    private final int maskColor;

    /**
     * SCALE_MAX grows the button on press and skips the press tint; SCALE_MIN shrinks it and tints
     * it.
     */
    private SelectableButtonLayout.ScaleStyle style = SelectableButtonLayout.ScaleStyle.SCALE_MIN;

    protected volatile boolean isInTouch = false;
    /**
     * Changed only through select(). While it is true, ACTION_UP skips callOnClick.
     */
    private boolean isSelected = false;
    protected Animator prevAnim;
    private float lastX;
    private float lastY;
    /**
     * Tint from the last colour frame. Both the press and the release colour animations start from
     * it.
     */
    private int curColor = 0;

    public SelectableButtonLayout(Context context) {
        this(context, null);
    }

    public SelectableButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the same styleable as BasicButtonLayout, using the same indices for scale and
        // style.
        TypedArray array = context.obtainStyledAttributes(attrs, AttrStyleables.BasicButtonLayout);
        //Get style
        setStyle(array.getInt(2, 1) == 1 ? SelectableButtonLayout.ScaleStyle.SCALE_MIN : SelectableButtonLayout.ScaleStyle.SCALE_MAX);

        MAX_SCALE = array.getFloat(0, 1.1f);
        MIN_SCALE = array.getFloat(1, 0.9f);

        array.recycle();

        maskColor = getResources().getColor(R.color.transparent);

        //add touch listener
        setOnTouchListener(this);

        // Posted so the padding uses the measured size. Before layout, both sizes are 0.
        post(() -> applyInitialPadding(this));
    }

    public static void applyInitialPadding(SelectableButtonLayout layout) {
        layout.computeInitialPadding();
    }

    /**
     * Static entry point that forwards one colour frame to the private applyUpColor.
     */
    public static void applyUpColor(SelectableButtonLayout layout, ValueAnimator valueAnimator) {
        layout.applyUpColor(valueAnimator);
    }

    private void computeInitialPadding() {
        // Half the extra size at MAX_SCALE. For example, a height of 40 at 1.1 gives (44 - 40) / 2
        // = 2 px at the top and bottom.
        int diffWidth = (int) ((getWidth() * MAX_SCALE - getWidth()) / 2);
        int diffHeight = (int) ((getHeight() * MAX_SCALE - getHeight()) / 2);
        setPadding(diffWidth, diffHeight, diffWidth, diffHeight);
    }

    private void applyUpColor(ValueAnimator valueAnimator) {
        // Halves the packed ARGB int as a whole, not per channel. For example, 0x40000000 becomes
        // 0x20000000.
        curColor = (int) valueAnimator.getAnimatedValue() / 2;
        if (getBackground() != null)
            getBackground().mutate().setColorFilter(curColor, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Kept from every event, so the final position decides the in-bounds test on ACTION_UP.
        lastX = event.getX();
        lastY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startActionDownAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // A selected button fires no further click; the release only plays the enlarged
                // bounce.
                if (isSelected) {
                    startActionUpAnimation(true);
                } else {
                    // An in-bounds release clicks now, before any animation, unlike
                    // BasicButtonLayout, which waits for the animation to end. The bounce then
                    // grows the button to 1.5.
                    if (lastX >= 0 && lastX <= getWidth() &&
                            lastY >= 0 && lastY <= getHeight()) {
                        callOnClick();
                        startActionUpAnimation(true);
                    } else {
                        // An out-of-bounds release fires no click and springs the button back to
                        // 1.0.
                        startActionUpAnimation(false);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                startActionUpAnimation(false);
                break;
        }
        // Returning true for DOWN keeps the rest of the gesture coming here.
        return true;
    }

    public void select(boolean selected) {
        // A repeated call with the same value does nothing, so no animation restarts.
        if (isSelected == selected) {
            return;
        }

        isSelected = selected;

        // Only deselection animates, shrinking the button from its enlarged size to 1.0. Selecting
        // leaves the current scale unchanged.
        if (!isSelected) {
            startActionUpAnimation(false);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Colour 0 is fully transparent, so SRC_ATOP leaves the background as drawn. mutate()
        // keeps the filter off other views sharing the drawable.
        if (getBackground() != null)
            getBackground().mutate().setColorFilter(enabled ? 0 : maskColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Set scale style
     *
     * @param style {@link SelectableButtonLayout.ScaleStyle}
     */
    public void setStyle(SelectableButtonLayout.ScaleStyle style) {
        this.style = style;
    }

    /**
     * Start action down animation
     */
    public void startActionDownAnimation() {
        // Stops the running set so the new animators are the only ones driving scale and tint.
        if (prevAnim != null && prevAnim.isRunning()) prevAnim.cancel();
        isInTouch = true;

        Animator scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), style == SelectableButtonLayout.ScaleStyle.SCALE_MIN ? MIN_SCALE : MAX_SCALE);
        // Decelerates over 50 ms, half of BasicButtonLayout's press time.
        scaleXAnim.setInterpolator(new DecelerateInterpolator2());
        Animator scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), style == SelectableButtonLayout.ScaleStyle.SCALE_MIN ? MIN_SCALE : MAX_SCALE);
        scaleYAnim.setInterpolator(new DecelerateInterpolator2());
        ValueAnimator colorAnim = ArgbAnimator.ofArgb(curColor, maskColor);
        // Same tint rule as BasicButtonLayout.applyDownColor, done inline. SCALE_MAX skips
        // tinting, and curColor keeps the frame for the release.
        colorAnim.addUpdateListener(valueAnimator -> {
            if (style == SelectableButtonLayout.ScaleStyle.SCALE_MAX) return;
            curColor = (int) valueAnimator.getAnimatedValue();
            if (getBackground() != null)
                getBackground().mutate().setColorFilter(curColor, PorterDuff.Mode.SRC_ATOP);
        });

        Animator animSet = new AnimatorSet();
        ((AnimatorSet) animSet).playTogether(scaleXAnim, scaleYAnim, colorAnim);
        // The set's duration overrides each child's, so all three run for 50 ms.
        animSet.setDuration(50);
        animSet.start();
        prevAnim = animSet;
    }

    /**
     * Start action up animation
     *
     * @param shouldClick Can receive click action or not
     */
    public void startActionUpAnimation(final boolean shouldClick) {
        if (prevAnim != null && prevAnim.isRunning()) prevAnim.cancel();

        // A clicking release ends at 1.5. The button stays enlarged until a later non-clicking
        // release or select(false) brings it back to 1.0.
        Animator scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(),
                shouldClick ? 1.5f : 1.0f);
        // Period 0.6, against BasicButtonLayout's 0.2, gives a slower wobble with fewer swings
        // over the 300 ms.
        scaleXAnim.setInterpolator(new ElasticInterpolator(0.6f));
        Animator scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(),
                shouldClick ? 1.5f : 1.0f);
        scaleYAnim.setInterpolator(new ElasticInterpolator(0.6f));
        ValueAnimator colorAnim = ArgbAnimator.ofArgb(curColor, 0);
        // Colour frames go to LuckDrawAnimationListener, which is given this view.
        colorAnim.addUpdateListener(new LuckDrawAnimationListener(this, 1));

        Animator animSet = new AnimatorSet();
        ((AnimatorSet) animSet).playTogether(scaleXAnim, scaleYAnim, colorAnim);
        animSet.setDuration(300);
        ((AnimatorSet) animSet).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls onAnimationEnd after cancel() as well. So isInTouch is cleared and
                // onActionUpEnd runs on every end here, whether or not the release clicked.
                isInTouch = false;
                onActionUpEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        animSet.start();
        prevAnim = animSet;
    }

    /**
     * Empty hook that runs whenever a release animation ends. Subclasses override it.
     */
    public void onActionUpEnd() {

    }

}
