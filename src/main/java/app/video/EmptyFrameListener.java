/*
 * A render listener that never asks for a frame and ignores frame-ready and size-change callbacks.
 */
package app.video;

import app.symelin.EglCore;

public final class EmptyFrameListener implements EglCore.RenderListener {

    @Override
    public boolean shouldRender() {
        return false;
    }

    @Override
    public void onFrameReady() {

    }

    @Override
    public void onSizeChanged(int width, int height) {

    }

}
