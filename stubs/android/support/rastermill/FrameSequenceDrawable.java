/*
 * Unlike rastermill's drawable, nothing is scheduled, and isRunning is already false when start
 * returns.
 */
package android.support.rastermill;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for rastermill's animated drawable: draws the sequence's frame scaled to its bounds;
 * start plays the single frame through at once and tells the finish listener.
 */
public class FrameSequenceDrawable extends Drawable implements Animatable {

    /** Told when a play-through ends. */
    public interface OnFinishedListener {
        void onFinished(FrameSequenceDrawable drawable);
    }

    public final FrameSequence sequence;
    /** How many times the sequence is played (the callers set it directly). */
    public int p = 1;
    public OnFinishedListener finishedListener;
    private boolean running;

    public FrameSequenceDrawable(FrameSequence sequence) {
        if (sequence == null) {
            throw new IllegalArgumentException("null sequence");
        }
        this.sequence = sequence;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(sequence.frame, null, getBounds(), null);
    }

    @Override
    public int getIntrinsicWidth() {
        return sequence.frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return sequence.frame.getHeight();
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
        // one frame: the play-through is over as soon as it is drawn
        running = false;
        if (finishedListener != null) {
            finishedListener.onFinished(this);
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Alpha and colour filter are ignored here; rastermill's drawable applies them to the paint it
     * draws with.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
