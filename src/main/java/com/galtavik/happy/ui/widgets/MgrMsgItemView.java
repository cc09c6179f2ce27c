/*
 * A mine-page row that can carry an unread-count badge, which is created the first time
 * updateUnread is called and reused afterwards.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import q.rorbin.badgeview.QBadgeView;

/**
 * The manager-messages row of the mine page: a row like the page's others, which the page only clicks.
 */
public class MgrMsgItemView extends MineItemView {

    public MgrMsgItemView(Context context) {
        super(context);
    }

    public MgrMsgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The count of unread messages from the manager, at the row's end; hidden at 0. */
    public QBadgeView unreadBadge;

    public void updateUnread(int count) {
        // The badge is added only once, so repeated updates change its number instead of stacking
        // new badges.
        if (unreadBadge == null) {
            unreadBadge = new QBadgeView(getContext());
            addView(unreadBadge);
        }
        unreadBadge.setBadgeNumber(count);
    }
}
