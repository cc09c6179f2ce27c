/*
 * One-shot pre-draw listener for the live room layout. On the first pre-draw it removes itself,
 * slides the input layout, shifts the video, duration and gift views up by the sticker panel's
 * height, and fades the top bar out.
 */
package com.galtavik.happy.utility;

import app.databinding.AbstractBeautyBinding;
import app.databinding.LiveRoomBinding;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final LiveRoomBinding target;

    public PreDrawListener(LiveRoomBinding target) {
        this.target = target;
    }

    @Override
    public boolean onPreDraw() {
        // remove itself.
        ((AbstractBeautyBinding) target.stickerView.binding).mLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        // now we calculate the offset height, and translate views finally.
        ViewAnimations.animateSlide(false, target.inputLayout, ViewAnimations.getGuideView(target, false));
        // Read during pre-draw, after layout has run, so the height is the panel's laid-out size:
        // a 300 px panel gives an offset of -300.
        final int offset = -((AbstractBeautyBinding) target.stickerView.binding).mLayout.getHeight();
        ViewAnimations.translateViews(offset, target.videoLayout, target.durationText, target.giftLayout);
        ViewAnimations.fadeAlpha(target.topBar, 0f).start();
        // Returning true lets the current frame draw.
        return true;
    }
}
