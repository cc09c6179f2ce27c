/*
 * When an animation ends, removes all of its listeners and then starts the breathing-light effect
 * on the bound entry view, so the effect begins only after the earlier animation completes.
 */
package app.chat.entry;

import app.databinding.ChatEntryBinding2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class BreathingLightListener extends AnimatorListenerAdapter {

    public final ChatEntryBinding2 lightView;

    public BreathingLightListener(ChatEntryBinding2 lightView) {
        this.lightView = lightView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animation.removeAllListeners();
        lightView.entryView.startBreathingLight();
    }

}
