/*
 * Advances the presenter's emoji queue each time an emoji animation ends: the finished head entry
 * is removed, the next one is started, and the emoji container is hidden once showNextEmoji
 * returns false.
 */
package com.galtavik.happy.module.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class PollAnimationListener extends AnimatorListenerAdapter {
	public final VideoChatFragment2 host;

	public PollAnimationListener(VideoChatFragment2 host) {
		this.host = host;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		host.presenter.emojiQueue.poll();

		if (!host.presenter.showNextEmoji(true)) {
			host.binding.emojiContainer.setVisibility(View.GONE);
		}
	}
}
