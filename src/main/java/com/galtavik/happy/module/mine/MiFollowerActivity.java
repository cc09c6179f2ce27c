/*
 * Follower list variant of the follow base screen. It marks the list as not following and uses
 * "followers" for both the request type and root, plus the follower title and empty-list text.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.R;

public class MiFollowerActivity
        extends BaseFollowActivity {

    public static final int FOLLOWER_INITIAL_PAGE = 0;

    @Override
    public final boolean isFollowingList() {
        return false;
    }

    @Override
    public final String getRequestType() {
        return "followers";
    }

    @Override
    public final int getTitleRes() {
        return R.string.follows;
    }

    @Override
    public final int getEmptyTipsRes() {
        return R.string.follower_empty_tips;
    }

    @Override
    public final String getRoot() {
        return "followers";
    }
}
