/*
 * Adapts an animator's end event to a MainInfoListener: when the animation ends, the callback's
 * onResult is called with null. A null callback makes the listener do nothing, and an exception
 * from the callback is printed rather than thrown back into the animation framework.
 */
package com.galtavik.happy.module.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galtavik.happy.utility.MainInfoListener;

public final class AnimationEndCallback extends AnimatorListenerAdapter {
    public final MainInfoListener callback;

    public AnimationEndCallback(MainInfoListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        MainInfoListener c = callback;
        if (c != null) {
            try {
                c.onResult(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
