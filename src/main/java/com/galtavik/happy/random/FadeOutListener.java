/*
 * When the preview fade-out ends, hides the fragment's background image, clears this listener and
 * removes the image from backgroundFrame. Any exception is only printed.
 */
package com.galtavik.happy.random;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeOutListener extends AnimatorListenerAdapter {

  private final FadeOutPreviewTask owner;

  public FadeOutListener(FadeOutPreviewTask owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    try {
      super.onAnimationEnd(animation);
      if (owner.fragment.backgroundImage != null) {
        owner.fragment.backgroundImage.setVisibility(View.GONE);
        // View.animate() returns the same animator each time, so clearing the listener stops this
        // callback from firing on later animations of that view.
        owner.fragment.backgroundImage.animate().setListener(null);
      }
      owner.fragment.binding.backgroundFrame.removeView(owner.fragment.backgroundImage);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
