/*
 * Frame counts, frame timing and looping never come from the stream here.
 */
package android.support.rastermill;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Stand-in for the platform's animated-image decoder (frameworks/ex rastermill, not served): the
 * stream is decoded once with BitmapFactory and its picture is the sequence's only frame.
 */
public class FrameSequence {
    public final Bitmap frame;

    private FrameSequence(Bitmap frame) {
        this.frame = frame;
    }

    /** The stream's picture as a one-frame sequence; a stream that holds no picture gives none. */
    public static FrameSequence decodeStream(InputStream stream) {
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        return bitmap == null ? null : new FrameSequence(bitmap);
    }
}
