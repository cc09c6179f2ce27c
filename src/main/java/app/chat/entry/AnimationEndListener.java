/*
 * Hides a layout once an AnimatorSet ends or is cancelled. It first removes every listener from
 * that set, so this listener is not called again if the same set runs later.
 */
package app.chat.entry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final ViewGroup layout;
    public final AnimatorSet set;

    public AnimationEndListener(AnimatorSet set, FrameLayout layout) {
        this.set = set;
        this.layout = layout;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationEnd(animation);
        set.removeAllListeners();
        // GONE rather than INVISIBLE, so the hidden badge stops taking up layout space.
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        set.removeAllListeners();
        layout.setVisibility(View.GONE);
    }

}
