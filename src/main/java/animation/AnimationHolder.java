/*
 * Pairs a FrameSequenceDrawable with its FrameSequence. The constructor registers the holder as
 * the drawable's finish listener, replacing any listener set before. start and stop forward to the
 * drawable.
 */
package animation;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;

import io.reactivex.functions.Consumer;

/**
 * An animated picture shown in a view: its drawable and the decoded sequence. start plays it;
 * the listener, when set, is given this holder when a play-through ends.
 */
public final class AnimationHolder implements FrameSequenceDrawable.OnFinishedListener {
    public final FrameSequenceDrawable drawable;
    public final FrameSequence sequence;
    public Consumer<Object> listener;

    public AnimationHolder(FrameSequenceDrawable drawable, FrameSequence sequence) {
        this.drawable = drawable;
        this.sequence = sequence;
        drawable.finishedListener = this;
    }

    public void start() {
        drawable.start();
    }

    public void stop() {
        drawable.stop();
    }

    @Override
    public void onFinished(FrameSequenceDrawable finished) {
        // With no listener set, the end of a play-through is ignored.
        if (listener == null) {
            return;
        }
        try {
            listener.accept(this);
        } catch (Exception e) {
            // Exceptions from the listener are printed and swallowed, so they never reach the
            // drawable's callback.
            e.printStackTrace();
        }
    }
}
