/*
 * Fills the fragment's following and follower counts from a follow-count response, keeping the
 * text on the fragment so the following and follower screens open with the same values.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.module.api.ApiCallback;

import app.model.FollowCount;

public final class FollowCountCallback implements ApiCallback<FollowCount> {

    public final MineFragment2 fragment;

    public FollowCountCallback(MineFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(FollowCount followCount) {
        fragment.followingCount = String.valueOf(followCount.first);
        fragment.followerCount = String.valueOf(followCount.second);
        fragment.binding.header.followingText.setText(fragment.followingCount);
        fragment.binding.header.followerText.setText(fragment.followerCount);
    }

    @Override
    public final void onFail(String error) {

    }
}
