/*
 * A Player.Listener whose video-size, first-frame and surface-size callbacks do nothing, so it can
 * be registered without reacting to those events.
 */
package com.galtavik.happy.ui.widgets.video;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

public final class EmptyVideoListener implements Player.Listener {
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }
}
