/*
 * Paints a faint full-size backdrop and a centered gradient band that repeatedly widens from 1 dp
 * to the full view width while its alpha rises from 0 to 255. onSizeChanged records the size,
 * resets the band and rebuilds and starts the looping animation. Window visibility restarts an
 * idle animation on VISIBLE and cancels it on GONE. Cancelling resets the band to alpha 0 at 1 dp.
 */
package com.galtavik.happy.random;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.galtavik.happy.utility.DisplayUtils;

public class StretchingView extends View {

    private Paint backPaint, gradientPaint;
    private AnimatorSet gradientAnimatorSet;
    private LinearGradient linearGradient;
    private RectF gradientRect;

    private int width, height;  // View宽高
    /**
     * The band's resting width and the start of each widening cycle; onSizeChanged sets it to 1
     * dp.
     */
    private int minGradientWidth;

    public StretchingView(Context context) {
        super(context);
        init();
    }

    public StretchingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StretchingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        backPaint = new Paint();
        backPaint.setAntiAlias(true);
        backPaint.setColor(Color.parseColor("#1AFFFFFF"));      // 淡白
        backPaint.setStyle(Paint.Style.FILL);

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setColor(Color.WHITE);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setAlpha(0);      // 默认隐藏

        gradientRect = new RectF();
    }

    /**
     * Centers a band of the given width and rebuilds the shader to match its bounds. For example,
     * a view width of 300 with gradientWidth 100 gives left 100 and right 200.
     */
    private void updateGradient(float gradientWidth) {
        gradientRect.left = (width - gradientWidth) / 2f;
        gradientRect.top = 0;
        gradientRect.right = (width + gradientWidth) / 2f;
        gradientRect.bottom = height;

        // The shader runs from the band's top-left to its bottom-right. The inner stops at 0.1 and
        // 0.9 share one color and the outer stops share another, so the color changes only across
        // the outer tenths. CLAMP keeps the end colors beyond the band.
        linearGradient = new LinearGradient(gradientRect.left, 0, gradientRect.right, height,
                new int[]{
                        Color.parseColor("#00FFFFFF"),
                        Color.parseColor("#BFFFFFFF"), Color.parseColor("#BFFFFFFF"),
                        Color.parseColor("#00FFFFFF")}, new float[]{0, 0.1f, 0.9f, 1}, Shader.TileMode.CLAMP);
        gradientPaint.setShader(linearGradient);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // The backdrop covers the whole view on every draw, and the band is painted over it.
        canvas.drawRect(0, 0, width, height, backPaint);
        canvas.restore();

        canvas.save();
        // The band stays invisible until the alpha animator raises gradientPaint's alpha above 0.
        canvas.drawRect(gradientRect, gradientPaint);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The size is known only from here on. The band bounds and the width animation range below
        // both depend on it, so the animation is first built on the first size change.
        width = getWidth();
        height = getHeight();

        // init data
        minGradientWidth = DisplayUtils.dip2px(getContext(), 1);
        updateGradient(minGradientWidth);

        // init gradient animation. Width and alpha
        if (gradientAnimatorSet != null) {
            gradientAnimatorSet.cancel();
        }
        createGradientAnimation();
    }

    private void createGradientAnimation() {
        gradientAnimatorSet = new AnimatorSet();

        // Alpha runs from 0 to 255 and restarts each cycle, so the band fades in and then drops
        // straight back to invisible.
        ValueAnimator alphaAnim = ValueAnimator.ofInt(0, 255);
        alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (int) animation.getAnimatedValue();
                gradientPaint.setAlpha(alpha);
            }
        });
        alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnim.setRepeatMode(ValueAnimator.RESTART);

        // The width range is fixed when the animator is created, using the current width. A resize
        // rebuilds it through onSizeChanged.
        ValueAnimator widthAnim = ValueAnimator.ofFloat(minGradientWidth, width);
        widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float gradientWidth = (float) animation.getAnimatedValue();
                updateGradient(gradientWidth);
                // Only the width animator invalidates. The alpha change from the same frame shows
                // on that redraw.
                postInvalidate();
            }
        });
        widthAnim.setRepeatCount(ValueAnimator.INFINITE);
        widthAnim.setRepeatMode(ValueAnimator.RESTART);

        gradientAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                gradientPaint.setAlpha(0);
                updateGradient(minGradientWidth);
                postInvalidate();
            }
        });

        // The set's interpolator and duration apply to both children. Each 700 ms cycle
        // accelerates, and there is a 200 ms delay before the first cycle only.
        gradientAnimatorSet.setInterpolator(new AccelerateInterpolator());
        gradientAnimatorSet.setDuration(700);
        gradientAnimatorSet.setStartDelay(200);
        // Both children repeat forever, so the set never ends on its own; only cancel() stops it.
        gradientAnimatorSet.playTogether(widthAnim, alphaAnim);
        gradientAnimatorSet.start();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // On VISIBLE, a set that is not running is started again. INVISIBLE matches neither
        // branch, so the animation keeps running in that case.
        if (visibility == View.VISIBLE) {
            if (gradientAnimatorSet != null && !gradientAnimatorSet.isRunning()) {
                gradientAnimatorSet.start();
            }
        } else if (visibility == View.GONE) {
            if (gradientAnimatorSet != null) {
                gradientAnimatorSet.cancel();
            }
        }
    }
}
