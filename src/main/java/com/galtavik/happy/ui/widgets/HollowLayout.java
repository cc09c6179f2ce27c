/*
 * Dims the frame's whole area and cuts a rounded clear hole over each guide spot it is given.
 * setDynamicConstraints stores the items, switches on drawing and a software layer, then asks for
 * a redraw. onDraw paints the dim colour and erases each widened rect with a CLEAR-mode paint. The
 * hole paint gets its mode only in setDynamicConstraints, so that call must come before anything
 * is expected to draw.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import guide.GuideItem;

/**
 * The frame of a guide overlay: it dims the screen but for a hole around each spot it is given.
 */
public class HollowLayout extends FrameLayout {
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GuideItem[] items = new GuideItem[0];

    public HollowLayout(Context context) {
        super(context);
    }

    public HollowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The spots to leave clear; each item's rect is its place in this frame, widened by its margin. */
    public void setDynamicConstraints(GuideItem[] items) {
        this.items = items;
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The layer gives the CLEAR paint its own buffer to erase, so only the dim colour drawn in
        // it is removed.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // FrameLayout skips onDraw by default; this makes it run.
        setWillNotDraw(false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no items nothing is drawn, not even the dim colour, so the frame stays see-through.
        if (items.length == 0) {
            return;
        }
        canvas.drawColor(0x99000000);
        for (GuideItem item : items) {
            RectF hole = new RectF(item.rect);
            // A negative inset grows the rect: margin 8 turns a 100×40 spot into 116×56, and the
            // same margin is the corner radius.
            hole.inset(-item.margin, -item.margin);
            canvas.drawRoundRect(hole, item.margin, item.margin, holePaint);
        }
    }
}
