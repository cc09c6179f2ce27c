/*
 * Draws a horizontal selector: a comb-shaped path with one tick per label from the text array
 * attribute, a gradient-filled circle that sits on the selected tick, and the labels centred under
 * their ticks. onSizeChanged splits the width into equal cells and derives the tick positions,
 * circle position and path from them. onDraw depends on that step, because every drawing method
 * reads those values. Touch handling drags the circle sideways, then on release animates it to a
 * tick and reports the new index to the listener. circleX, circleY and selectedGraduatedIndex are
 * shared state that the touch code, the animator and the drawing all read and write.
 */
package com.galtavik.happy.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.galtavik.happy.AttrStyleables;

import androidx.core.graphics.ColorUtils;

public class BeautyView extends View {

    /**
     * Last touch point; during a drag it is reset after each handled move, so the next delta is
     * measured from the previous event.
     */
    private int startX;
    private int startY;

    /**
     * Width of one cell, which is the view width divided by the label count; with width 600 and 3
     * labels it is 200, and the ticks sit at x 100, 300 and 500.
     */
    private int singleGraduatedWidth;
    /**
     * Extra radius of the half-transparent circle drawn over the gradient disc.
     */
    private int gradientSpace;

    private Paint circlePaint;
    private Paint graduatedPaint;
    private int circleRadius;
    private float circleX;
    private float circleY;

    private int height;
    private int width;

    /**
     * 填充颜色
     */
    private int circleSelectedColor;
    /**
     * 描边颜色
     */
    private int circleGradientColor;
    private int graduatedColor;

    /**
     * 滑动超过此距离视为移动
     */
    private int touchSlop;

    /**
     * Becomes true once a gesture has travelled touchSlop horizontally, and is reset on ACTION_UP.
     */
    private boolean isMove;

    private int graduatedStrokeWidth;
    /**
     * 起点位置
     */
    private int graduatedStartX = 0;
    /**
     * Top of the ticks, computed in onSizeChanged so the comb, circle and labels are centred
     * vertically.
     */
    private int graduatedStartY = 0;
    private int graduatedHeight;

    private Path graduatedPath;
    private int selectedGraduatedIndex;

    private DecelerateInterpolator decelerateInterpolator;
    private ValueAnimator scrollAnimator;
    /**
     * Whether the current gesture began within the circle's hit box; this decides whether moves
     * drag the circle.
     */
    private boolean isCircleTouch = false;

    private Paint textPaint;
    private float textHeight;
    private int textSize;
    private int textSelectedColor;
    private int textUnselectedColor;
    private CharSequence[] graduatedDes;

    private GraduatedChangedListener graduatedChangedListener;

    public interface GraduatedChangedListener {
        void graduatedIndexChanged(int graduatedIndex);
    }

    public BeautyView(Context context) {
        super(context);
        init(null, 0);
    }

    public BeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BeautyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private int alphaColor(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    private void init(AttributeSet attrs, int defStyle) {

        // Attributes are read by index into the styleable array, each with a pixel or colour
        // default; the text array has no default, and the layout and drawing code read its length.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttrStyleables.BeautyView);
        try {
            circleRadius = typedArray.getDimensionPixelOffset(1, 30);
            textSize = typedArray.getDimensionPixelOffset(11, 30);
            circleSelectedColor = typedArray.getColor(2, Color.GRAY);
            circleGradientColor = typedArray.getColor(4, Color.WHITE);
            graduatedColor = typedArray.getColor(5, Color.BLACK);
            textUnselectedColor = typedArray.getColor(12, Color.BLACK);
            textSelectedColor = typedArray.getColor(10, Color.BLACK);
            graduatedStrokeWidth = typedArray.getDimensionPixelOffset(7, 4);
            graduatedHeight = typedArray.getDimensionPixelOffset(6, 20);
            gradientSpace = typedArray.getDimensionPixelOffset(3, 4);
            graduatedDes = typedArray.getTextArray(8);
        } finally {
            typedArray.recycle();
        }

        touchSlop = ViewConfiguration.get( getContext()).getScaledTouchSlop();

        graduatedPaint = new Paint();
        graduatedPaint.setAntiAlias(true);
        graduatedPaint.setColor(graduatedColor);
        graduatedPaint.setStrokeWidth(graduatedStrokeWidth);
        graduatedPaint.setStyle(Paint.Style.STROKE);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleSelectedColor);
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textUnselectedColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textHeight = measureTextHeight(textPaint);

        graduatedPath = new Path();
        selectedGraduatedIndex = 0;
        decelerateInterpolator = new DecelerateInterpolator();
    }

    private float measureTextWidth(CharSequence text, Paint paint) {
        return paint.measureText(text.toString());
    }

    private float measureTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Height from the top of the tallest glyph to the descent, rounded up, plus 2 px of
        // padding; for example, top -30.5 and descent 8 give ceil(38.5) + 2 = 41.
        return (float) (Math.ceil(metrics.descent - metrics.top) + 2);
    }

    /**
     * Appends one cell of the comb from the current point: down by graduatedHeight, right by one
     * cell, then back up. The segment ends on top of the next tick, where the following call
     * continues.
     */
    private void lineTo(Path path, int startX, int startY) {
        path.lineTo(startX, startY + graduatedHeight);
        path.lineTo(startX + singleGraduatedWidth, startY + graduatedHeight);
        path.lineTo(startX + singleGraduatedWidth, startY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGraduate(canvas);
        drawCircle(canvas);
        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        canvas.save();

        // Each label is centred on its tick by shifting it left by half its measured width, and is
        // coloured by whether it is the selected index; its baseline sits one text height plus
        // circleRadius below the bottom of the ticks.
        for (int i = 0; i < graduatedDes.length; i++) {
            float textWidth = measureTextWidth(graduatedDes[i], textPaint);
            textPaint.setColor(i == selectedGraduatedIndex ? textSelectedColor : textUnselectedColor);
            canvas.drawText(graduatedDes[i].toString(), graduatedStartX + singleGraduatedWidth * i - textWidth / 2,
                    graduatedStartY + graduatedHeight + textHeight + circleRadius, textPaint);
        }
        canvas.restore();
    }

    private void drawGraduate(Canvas canvas) {
        canvas.save();
        canvas.drawPath(graduatedPath, graduatedPaint);
        canvas.restore();
    }

    private void drawCircle(Canvas canvas) {

        canvas.save();
        // The inner disc blends from circleSelectedColor at the centre to circleGradientColor at
        // the edge; the shader is rebuilt on each draw because its centre follows circleX.
        circlePaint.setColor(circleSelectedColor);
        circlePaint.setShader(new RadialGradient(circleX, circleY, circleRadius,
                new int[]{circleSelectedColor, circleGradientColor},
                new float[]{0.0f, 1.0f},
                Shader.TileMode.CLAMP));
        canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);
        // The shader is cleared so the outer circle, which is gradientSpace larger, draws in plain
        // circleGradientColor at alpha 127 of 255 over the disc.
        circlePaint.setShader(null);
        circlePaint.setColor(alphaColor(circleGradientColor, 127));
        canvas.drawCircle(circleX, circleY, circleRadius + gradientSpace, circlePaint);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        singleGraduatedWidth = width / graduatedDes.length;

        graduatedStartX = singleGraduatedWidth / 2;
        // Centres the ticks, the circle overhang and the labels vertically; with height 200,
        // radius 30 and textHeight 40 this gives (200 - 45 - 40) / 2 = 57 after integer
        // truncation.
        graduatedStartY = (int) (height - 3 * circleRadius / 2 - textHeight) / 2;
        updateCircleLocation();
        updateGraduatedPath();
    }

    private void updateGraduatedPath() {
        graduatedPath.reset();
        graduatedPath.moveTo(graduatedStartX, graduatedStartY);
        // One call per gap between ticks, so n labels give n - 1 cells whose sides form the n
        // ticks.
        for (int i = 0; i < graduatedDes.length - 1; i++) {
            lineTo(graduatedPath, graduatedStartX + singleGraduatedWidth * i, graduatedStartY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                isMove = false;
                isCircleTouch = isCircleTouch(startX, startY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Horizontal delta since the last handled event; vertical movement is never
                // applied.
                int moveX = (int) (event.getX() - startX);
                int moveY = (int) (event.getY());
                // The first move past the slop only starts the drag and zeroes its delta, so the
                // circle does not jump by the slop distance.
                if (!isMove && Math.abs(moveX) >= touchSlop) {
                    isMove = true;
                    moveX = 0;
                }
                if (isMove) {
                    if (isCircleTouch && moveX != 0) {
                        updateCircleSize(moveX, 0);
                    }
                    startX = (int) event.getX();
                    startY = (int) event.getY();
                }

                break;
            case MotionEvent.ACTION_UP:
                // A drag that started on the circle snaps it to the cell under its centre. A tap
                // off the circle with no drag snaps to the tapped cell. Any other gesture leaves
                // the selection unchanged.
                if (isMove || isCircleTouch) {
                    if (isMove && isCircleTouch) {
                        scrollCircleToIndex(getIndex((int) circleX, (int) circleY));
                    }
                } else {
                    scrollCircleToIndex(getIndex((int) event.getX(), (int) event.getY()));
                }
                isMove = false;
                isCircleTouch = false;
                break;
        }
        // Returns true for every event so the view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    /**
     * Called by the animator on every frame; postInvalidate queues a redraw and may be called from
     * any thread.
     */
    private void updateCircleLocation(float x, float y) {
        circleX = x;
        circleY = y;
        postInvalidate();
    }

    private void updateCircleLocation() {
        circleX = graduatedStartX + selectedGraduatedIndex * singleGraduatedWidth;
        circleY = graduatedStartY + graduatedHeight;
        postInvalidate();
    }

    private void scrollCircleToIndex(int index) {
        // A running animation is cancelled first so that two animators never write circleX at
        // once.
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
        // Animates circleX from its current value to the tick centre over 200 ms, slowing near the
        // end, while circleY stays fixed.
        scrollAnimator = ValueAnimator.ofFloat(circleX, index * singleGraduatedWidth + graduatedStartX);
        scrollAnimator.addUpdateListener(animation -> {
            float x = (Float) animation.getAnimatedValue();
            updateCircleLocation(x, circleY);
        });
        scrollAnimator.setInterpolator(decelerateInterpolator);
        scrollAnimator.setDuration(200);
        scrollAnimator.start();
        // The listener hears of the new index when the animation starts, not when it ends, and
        // only when the index differs from the previous one.
        if (graduatedChangedListener != null && selectedGraduatedIndex != index) {
            graduatedChangedListener.graduatedIndexChanged(index);
        }
        selectedGraduatedIndex = index;
    }

    private void updateCircleSize(int xChange, int yChange) {
        circleX += xChange;
        circleY += yChange;
        // Clamps the dragged circle between the first and last tick; in the 600-wide, 3-label
        // example, x stays between 100 and 500.
        if (circleX < graduatedStartX) {
            circleX = graduatedStartX;
        } else if (circleX > graduatedStartX + singleGraduatedWidth * (graduatedDes.length - 1)) {
            circleX = graduatedStartX + singleGraduatedWidth * (graduatedDes.length - 1);
        }
        postInvalidate();
    }

    /**
     * Only stores the index; the circle keeps its place until the next onSizeChanged or a call to
     * setSelectedGraduatedIndexInvalidate.
     */
    public void setSelectedGraduatedIndex(int selectedGraduatedIndex) {
        this.selectedGraduatedIndex = selectedGraduatedIndex;
    }

    public void setSelectedGraduatedIndexInvalidate(int selectedGraduatedIndex) {
        this.selectedGraduatedIndex = selectedGraduatedIndex;
        updateCircleLocation();
    }

    /**
     * Maps an x position to its cell by integer division; with 200-wide cells, x 350 gives index
     * 1. The y argument is not used.
     */
    private int getIndex(int cx, int cy) {
        return cx / singleGraduatedWidth;
    }

    /**
     * Hit test on a square reaching twice the radius from the centre in each direction, so touches
     * just outside the drawn circle still count.
     */
    private boolean isCircleTouch(int cx, int cy) {
        return Math.abs(cx - circleX) <= 2 * circleRadius && Math.abs(cy - circleY) <= 2 * circleRadius;
    }

    public void setGraduatedChangedListener(GraduatedChangedListener graduatedChangedListener) {
        this.graduatedChangedListener = graduatedChangedListener;
    }
}
