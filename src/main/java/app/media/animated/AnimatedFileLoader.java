/*
 * Decodes an animated image file into a FrameSequence and shows it in the ImageView as a
 * FrameSequenceDrawable. The drawable and sequence are then handed to the callback inside an
 * AnimationHolder. Any exception while opening, decoding or displaying goes to onError instead.
 */
package app.media.animated;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;

import animation.AnimationHolder;
import imagecallback.LoadCallback;
import imagerequest.AnimatedImageRequest;

/**
 * Description:动态图加载
 */
public class AnimatedFileLoader implements AnimatedImageRequest.LoadTarget {
    public final File file;
    public final LoadCallback callback;

    public AnimatedFileLoader(File file, LoadCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void loadInto(ImageView imageView) {
        LoadCallback loadCallback = callback;
        try {
            // Opening and decoding run on the calling thread.
            final FrameSequence fs = FrameSequence.decodeStream(new FileInputStream(file));
            FrameSequenceDrawable drawable = new FrameSequenceDrawable(fs);
            imageView.setImageDrawable(drawable);
            // onLoaded runs only after the drawable is set. An exception thrown by onLoaded itself
            // also reaches the catch and triggers onError.
            loadCallback.onLoaded(new AnimationHolder(drawable, fs));
        } catch (Exception e) {
            loadCallback.onError();
        }
    }
}
