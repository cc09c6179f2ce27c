/*
 * Ends the ripple effect on a VideoChatFragment2 when run: it stops the ripple animation, then
 * fades out both the ripple view and its mask.
 */
package com.galtavik.happy.module.live.fragment;

import com.galtavik.happy.utility.ViewAnimations;

public final class HideRippleRunnable implements Runnable {
    public final VideoChatFragment2 fragment;

    public HideRippleRunnable(VideoChatFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        VideoChatFragment2 f = fragment;
        f.binding.rippleView.stopRippleAnimation();
        ViewAnimations.animateGone(f.binding.rippleView, false);
        ViewAnimations.animateGone(f.binding.rippleMask, false);
    }
}
