/*
 * Fades the fragment's background preview to transparent over 500 ms and lets FadeOutListener
 * remove it afterwards. If the renderer has a camera helper, sets a new BitmapCallback as its
 * pendingCapture.
 */
package com.galtavik.happy.random;

import app.common.BitmapCallback;
import app.common.ImageFilter;
import app.common.VideoCallRenderer;

public final class FadeOutPreviewTask implements Runnable {

  final QuickMatchFragment2 fragment;

  public FadeOutPreviewTask(QuickMatchFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    if (fragment.backgroundImage == null) return;
    fragment.backgroundImage.animate().alpha(0).setListener(new FadeOutListener(this)).setDuration(500).start();
    VideoCallRenderer renderer = VideoCallRenderer.instance;
    ImageFilter cameraHelper = renderer.cameraHelper;
    if (cameraHelper != null) {
      cameraHelper.pendingCapture = new BitmapCallback(renderer);
    }
  }
}
