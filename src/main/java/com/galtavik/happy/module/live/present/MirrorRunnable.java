/*
 * Main-thread task that releases the presenter's isBusy flag, applies the mirror flag to the
 * shared renderer's local surface and to its camera filter, each only when present, then reapplies
 * the fragment's local-video visibility from vipModeOn.
 */
package com.galtavik.happy.module.live.present;

import app.common.ImageFilter;
import app.common.VideoCallRenderer;

import com.galtavik.happy.module.live.fragment.VideoChatFragment2;

import org.webrtc.SurfaceViewRenderer;

public final class MirrorRunnable implements Runnable {
    public final MirrorCallback callback;
    public final Boolean mirror;

    public MirrorRunnable(MirrorCallback mirrorCallback, Boolean bool) {
        this.callback = mirrorCallback;
        this.mirror = bool;
    }

    @Override
    public final void run() {
        MirrorCallback callback = this.callback;
        // Cleared first, so the flag is released even if a later step throws.
        callback.presenter.isBusy.set(false);
        VideoCallRenderer renderer = VideoCallRenderer.instance;
        // Unboxing throws NullPointerException for a null Boolean.
        boolean mirrorValue = this.mirror;
        SurfaceViewRenderer surfaceRenderer = renderer.localRenderer;
        if (surfaceRenderer != null) {
            surfaceRenderer.setMirror(mirrorValue);
        }
        ImageFilter imageFilter = renderer.cameraHelper;
        if (imageFilter != null) {
            imageFilter.mirror = mirrorValue;
        }
        VideoChatFragment2 fragment = (VideoChatFragment2) callback.presenter.view;
        fragment.setLocalVideoVisible(fragment.vipModeOn);
    }
}
