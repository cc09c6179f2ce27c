/*
 * Makes a ConstraintLayout act as a pressable button. It listens to its own touches, shrinks or
 * grows on press, and springs back to normal size on release. Each press and each release builds
 * an AnimatorSet of scaleX, scaleY and an ARGB tint animator. prevAnim holds the latest set so the
 * next gesture can cancel it first, and curColor carries the tint from one colour run to the next.
 * The click is fired from the release animation's end, and only when the last touch point lies
 * inside the view's bounds.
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
import com.galtavik.happy.module.activities.view.AnimationUpdateDispatcher;
import com.galtavik.happy.module.activities.view.PrimeAnimationDispatcher;

public class BasicButtonLayout extends ConstraintLayout implements View.OnTouchListener
{

    //Scale effect
    public enum ScaleStyle
    {
        SCALE_MAX, SCALE_MIN
    }

    /**
     * Set from XML in the constructor. SCALE_MIN shrinks the button on press; SCALE_MAX grows it
     * and also skips the press tint in applyDownColor.
     */
    private ScaleStyle style = ScaleStyle.SCALE_MIN;
    /**
     * Press target for SCALE_MAX and the basis of the posted padding. Read from styleable index 0,
     * default 1.1.
     */
    private float      MAX_SCALE;
    /**
     * Press target for SCALE_MIN. Read from styleable index 1, default 0.9.
     */
    private float      MIN_SCALE;
    //Color effect
    private int        maskColor;

    /**
     * Set on press. It is cleared only at the end of a release animation that was allowed to
     * click.
     */
    protected volatile boolean isInTouch   = false;
    protected        Animator  prevAnim;
    /**
     * Last touch coordinates in view space. They are checked against the bounds when the release
     * animation ends.
     */
    private          float     lastX;
    private          float     lastY;
    /**
     * Tint set by the last colour frame. The next colour animation starts from it, so the tint
     * doesn't jump.
     */
    private          int       curColor = 0;

    public BasicButtonLayout(Context context)
    {
        this(context, null);
    }

    public BasicButtonLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BasicButtonLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // The attribute indices read below are positions in this styleable array.
        TypedArray array = context.obtainStyledAttributes(attrs, AttrStyleables.BasicButtonLayout);
        //Get style
        setStyle(array.getInt(2, 1) == 1 ? ScaleStyle.SCALE_MIN : ScaleStyle.SCALE_MAX);

        MAX_SCALE = array.getFloat(0, 1.1f);
        MIN_SCALE = array.getFloat(1, 0.9f);

        array.recycle();

        maskColor = getResources().getColor(R.color.transparent);

        //add touch listener
        setOnTouchListener(this);

        // Posted so it runs after the first layout pass. Before layout, getWidth and getHeight
        // return 0, and the padding would come out as 0.
        post(() -> applyInitialPadding(this));
    }

    private void computeInitialPadding()
    {
        // Padding is half the extra size at MAX_SCALE. A width of 100 at 1.1 gives (110 - 100) / 2
        // = 5 px on both the left and the right.
        int diffWidth = (int) ((getWidth() * MAX_SCALE - getWidth()) / 2);
        int diffHeight = (int) ((getHeight() * MAX_SCALE - getHeight()) / 2);
        setPadding(diffWidth, diffHeight, diffWidth, diffHeight);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Recorded on every event, MOVE included, so the last position seen before release decides
        // whether the button clicks.
        lastX = event.getX();
        lastY = event.getY();
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                startActionDownAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                startActionUpAnimation(true);
                // falls through to the cancel case
            case MotionEvent.ACTION_CANCEL:
                startActionUpAnimation(false);
                break;
        }
        // Consuming every event, DOWN included, keeps the rest of the gesture coming to this
        // listener.
        return true;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // mutate() gives this view its own drawable state, so the filter doesn't tint other views
        // that share the drawable. Colour 0 is fully transparent, so SRC_ATOP with it leaves the
        // background unchanged.
        if (getBackground() != null)
            getBackground().mutate().setColorFilter(enabled ? 0 : maskColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Set scale style
     *
     * @param style {@link ScaleStyle}
     */
    public void setStyle(ScaleStyle style)
    {
        this.style = style;
    }

    /**
     * Start action down animation
     */
    public void startActionDownAnimation()
    {
        // Cancelling the running set stops all three of its animators at once. The new ones start
        // from the current scale and curColor, so an interrupted release carries on smoothly.
        if (prevAnim != null && prevAnim.isRunning()) prevAnim.cancel();
        isInTouch = true;

        Animator scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), style == ScaleStyle.SCALE_MIN ? MIN_SCALE : MAX_SCALE);
        scaleXAnim.setInterpolator(new SmoothStepInterpolator());
        Animator scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), style == ScaleStyle.SCALE_MIN ? MIN_SCALE : MAX_SCALE);
        scaleYAnim.setInterpolator(new SmoothStepInterpolator());
        // Tints from the current colour toward maskColor. Colour frames go to
        // PrimeAnimationDispatcher, which is given this view.
        ValueAnimator colorAnim = ArgbAnimator.ofArgb(curColor, maskColor);
        colorAnim.addUpdateListener(new PrimeAnimationDispatcher(this, 2));

        Animator animSet = new AnimatorSet();
        ((AnimatorSet) animSet).playTogether(scaleXAnim, scaleYAnim, colorAnim);
        // setDuration on an AnimatorSet applies to every child, so all three animations run for
        // 100 ms.
        animSet.setDuration(100);
        animSet.start();
        prevAnim = animSet;
    }

    /**
     * Start action up animation
     *
     * @param shouldClick Can receive click action or not
     */
    public void startActionUpAnimation(final boolean shouldClick)
    {
        // Cancels an unfinished press set so it stops pushing scale and tint while the release
        // runs.
        if (prevAnim != null && prevAnim.isRunning()) prevAnim.cancel();

        // Returns to scale 1 from wherever the press left it. ElasticInterpolator overshoots 1 and
        // then settles.
        Animator scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), 1);
        scaleXAnim.setInterpolator(new ElasticInterpolator(0.2f));
        Animator scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), 1);
        scaleYAnim.setInterpolator(new ElasticInterpolator(0.2f));
        ValueAnimator colorAnim = ArgbAnimator.ofArgb(curColor, 0);
        colorAnim.addUpdateListener(new AnimationUpdateDispatcher(this, 2));

        Animator animSet = new AnimatorSet();
        ((AnimatorSet) animSet).playTogether(scaleXAnim, scaleYAnim, colorAnim);
        // All three children run for 500 ms.
        animSet.setDuration(500);
        ((AnimatorSet) animSet).addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Android also calls onAnimationEnd after cancel(), so this check still runs when
                // a later gesture cuts the set short. With shouldClick false, it returns before
                // isInTouch is reset or onActionUpEnd is called.
                if (!shouldClick) return;

                // Inclusive bounds test in view coordinates. On a 100 × 50 view, a release at
                // (100, 50) clicks and one at (101, 20) doesn't.
                if (lastX >= 0 && lastX <= getWidth() &&
                        lastY >= 0 && lastY <= getHeight())
                    callOnClick();

                isInTouch = false;
                onActionUpEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }
        });
        animSet.start();
        prevAnim = animSet;
    }

    /**
     * Empty hook, called after a release animation that was allowed to click. Subclasses override
     * it.
     */
    public void onActionUpEnd()
    {

    }

    /**
     * Static entry point that forwards one colour frame to the private instance method.
     */
    public static void applyDownColor(BasicButtonLayout blLayout, ValueAnimator valueAnimator)
    {
        blLayout.applyDownColor(valueAnimator);
    }

    private void applyDownColor(ValueAnimator valueAnimator)
    {
        // SCALE_MAX buttons get no press tint, and curColor is left unchanged.
        if (style == ScaleStyle.SCALE_MAX) return;
        // Saved so the release animation starts from this tint.
        curColor = (int) valueAnimator.getAnimatedValue();
        if (getBackground() != null)
            getBackground().mutate().setColorFilter(curColor, PorterDuff.Mode.SRC_ATOP);
    }


    public static void applyUpColor(BasicButtonLayout blLayout, ValueAnimator valueAnimator)
    {
        blLayout.applyUpColor(valueAnimator);
    }

    private void applyUpColor(ValueAnimator valueAnimator)
    {
        // Integer division halves the whole packed ARGB int, not each channel. For example,
        // 0x40000000 becomes 0x20000000.
        curColor = (int) valueAnimator.getAnimatedValue() / 2;
        if (getBackground() != null)
            getBackground().mutate().setColorFilter(curColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Static form, called by the runnable the constructor posts.
     */
    public static void applyInitialPadding(BasicButtonLayout blLayout)
    {
        blLayout.computeInitialPadding();
    }

}
