/*
 * Restarts the entry view's breathing light when an animation ends. All listeners are removed from
 * the animator first, which detaches this one, so a later run of the same animator will not start
 * the light again.
 */
package app.chat.entry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galtavik.happy.module.activities.view.ChatEntryView;

public final class BreathingAnimatorListener extends AnimatorListenerAdapter {
    public final ChatEntryView entryView;

    public BreathingAnimatorListener(ChatEntryView view) {
        super();
        this.entryView = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animation.removeAllListeners();
        entryView.startBreathingLight();
    }
}
