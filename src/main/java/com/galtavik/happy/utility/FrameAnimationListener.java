/*
 * currentIndex is a one-element array that the creator also holds, so the position survives across
 * callbacks and the creator can read it. The start event shows the current item without advancing,
 * and each repeat moves one step and wraps: with 3 items, index 2 goes to (2+1)%3 = 0. The list
 * must not be empty. Each item is turned into text with String.valueOf before it goes to
 * ImageLoader.
 */
package com.galtavik.happy.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.List;

import app.databinding.LiveRoomBinding;
import image.ImageLoader;

/**
 * Shows the items of a list one after another in the video screen's extra image, the next one at
 * each repeat of the fade; currentIndex holds the one shown.
 */
public final class FrameAnimationListener extends AnimatorListenerAdapter {
    private final LiveRoomBinding binding;
    private final List list;
    private final int[] currentIndex;

    public FrameAnimationListener(LiveRoomBinding binding, List list, int[] currentIndex) {
        this.binding = binding;
        this.list = list;
        this.currentIndex = currentIndex;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        show();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        currentIndex[0] = (currentIndex[0] + 1) % list.size();
        show();
    }

    private void show() {
        ImageLoader.load(binding.extraImage, String.valueOf(list.get(currentIndex[0])));
    }
}
