/*
 * Receives a follow state and pushes it to the detail fragment's chat-bar follow view; the
 * fragment's binding must already be set.
 */
package com.galtavik.happy.module.mine;

import io.reactivex.functions.Consumer;
public final class FollowViewConsumer implements Consumer<Boolean> {
    public final UserDetailFragment fragment;

    public FollowViewConsumer(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean following) throws Exception {
        fragment.binding.chatBar.setFollowView(following);
    }
}
