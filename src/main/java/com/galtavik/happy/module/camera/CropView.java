/*
 * Keeps one square RectF. onSizeChanged re-centres it, onTouchEvent shifts it by each finger step
 * clamped to the view's edges, and onDraw paints it as four dim bands with a white outline. lastX
 * and lastY carry the previous touch point from one event to the next, so a drag moves the frame
 * by the finger's motion instead of snapping it under the finger.
 */
package com.galtavik.happy.module.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop frame laid over the photo on the crop screen: a square, as wide as the view's shorter
 * side, that starts centred and is dragged with a finger. The outside is dimmed. getCropRect gives
 * the square in view coordinates; the screen maps it back to the bitmap.
 */
public class CropView extends View {
    private final RectF cropRect = new RectF();
    private final Paint shade = new Paint();
    private final Paint frame = new Paint();
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Translucent black, so the photo still shows through the dimmed area.
        shade.setColor(0x99000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        // Two density-independent pixels converted to screen pixels; at density 3 the outline is 6
        // px wide.
        frame.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public RectF getCropRect() {
        // A copy, so a caller cannot move the frame by changing the returned rectangle.
        return new RectF(cropRect);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w, h);
        // On a 1080 by 1920 view the side is 1080 and the square is (0, 420, 1080, 1500); any
        // resize re-centres it and drops an earlier drag.
        cropRect.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The top and bottom bands span the full width and the side bands cover only the height
        // between them, so no corner is dimmed twice.
        canvas.drawRect(0, 0, w, cropRect.top, shade);
        canvas.drawRect(0, cropRect.bottom, w, h, shade);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shade);
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, shade);
        canvas.drawRect(cropRect, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Claiming the down event is what makes the view receive the moves that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The step is clamped so the square stays inside the view: with left at 10 and the
                // finger moving 30 px left, dx is max(-10, -30) = -10 and the square stops at the
                // edge.
                float dx = Math.max(-cropRect.left, Math.min(getWidth() - cropRect.right, event.getX() - lastX));
                float dy = Math.max(-cropRect.top, Math.min(getHeight() - cropRect.bottom, event.getY() - lastY));
                cropRect.offset(dx, dy);
                // Taken from the finger even when the step was clamped, so moving back moves the
                // frame at once instead of first making up the overshoot.
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
