/*
 * Drives the gift animation queue of a VideoChatFragment2. When an animation is ready, it hides
 * the gift layout and image with different animateGone flags, starts the animation and, when it
 * finishes, asks the fragment to play the next gift. When no animation is available, it goes
 * straight to the next gift. In both paths, a false result from playNextGift fades the gift layout
 * out.
 */
package com.galtavik.happy.module.live.fragment;

import effects.StartCallback;
import task.Startable;
import playback.StartableListener;

import com.galtavik.happy.utility.ViewAnimations;

public final class RippleStateListener implements StartCallback {
    public final VideoChatFragment2 fragment;

    public RippleStateListener(VideoChatFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReady(Startable view) {
        VideoChatFragment2 f = fragment;
        ViewAnimations.animateGone(f.binding.giftAnimLayout, false);
        ViewAnimations.animateGone(f.binding.giftAnimImage, true);
        // The finish listener is attached before start so that the end of this gift chains into
        // the next queued one.
        view.setCallback(new StartableListener() {
            @Override
            public final void onFinished() {
                if (!VideoChatFragment2.playNextGift(RippleStateListener.this.fragment)) {
                    ViewAnimations.animateGone(RippleStateListener.this.fragment.binding.giftAnimLayout, true);
                }
            }
        });
        view.start();
    }

    @Override
    public final void onUnavailable() {
        VideoChatFragment2 f = fragment;
        if (!VideoChatFragment2.playNextGift(f)) {
            ViewAnimations.animateGone(f.binding.giftAnimLayout, true);
        }
    }
}
