/*
 * Following list variant of the follow base screen. It marks the list as following and uses
 * "followed" for both the request type and root, plus the followed title and empty-list text.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.R;

public class MiFollowingActivity
        extends BaseFollowActivity {

    public static final int FOLLOWING_INITIAL_PAGE = 0;

    @Override
    public final boolean isFollowingList() {
        return true;
    }

    @Override
    public final String getRequestType() {
        return "followed";
    }

    @Override
    public final int getTitleRes() {
        return R.string.followed;
    }

    @Override
    public final int getEmptyTipsRes() {
        return R.string.following_empty_tips;
    }

    @Override
    public final String getRoot() {
        return "followed";
    }
}
