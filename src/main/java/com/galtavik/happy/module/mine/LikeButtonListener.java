/*
 * Connects a LikeButton to the user detail fragment: liking and unliking both call toggleFollow,
 * so the fragment flips its follow state on either change instead of reading the button state.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.ui.widgets.like.LikeButton;
import like.LikeStatusListener;

public final class LikeButtonListener implements LikeStatusListener {
    public final UserDetailFragment fragment;

    public LikeButtonListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLike(LikeButton likeButton) {
        fragment.toggleFollow();
    }

    @Override
    public final void onUnlike(LikeButton likeButton) {
        fragment.toggleFollow();
    }
}
