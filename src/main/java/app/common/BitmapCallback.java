package app.common;

import android.graphics.Bitmap;

import camera.GlRenderer;

import ui.gift.ApiExecutor;

/**
 * Hands captured frames to BitmapSaver through the executor, off the render thread.
 */
final public class BitmapCallback implements GlRenderer.PhotoCallback {

    final public VideoCallRenderer owner;

    public BitmapCallback(VideoCallRenderer videoCallRenderer) {
        owner = videoCallRenderer;
    }

    @Override
    public final void onPhotoCaptured(Bitmap bitmap) {
        ApiExecutor.execute(new BitmapSaver(bitmap));
    }
}
