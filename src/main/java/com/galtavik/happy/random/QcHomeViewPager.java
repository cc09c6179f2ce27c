/*
 * A home pager that holds three fragments in a fixed order matching the INDEX_ constants:
 * messages, quick match, then mine. init() builds that list, registers the pager as the tab-change
 * listener on the messages fragment and as the message listener on the mine fragment, and attaches
 * a HomePagerAdapter only when the context is a MiQcHomeActivity. The adapter reads mFragments, so
 * init() must run before paging. Unread counts become badge visibility on the bottom view of the
 * activity held in mMessageIconListener.
 */
package com.galtavik.happy.random;

import account.SessionManager;
import app.common.CallState;
import app.databinding.AbstractTabPagerBinding;
import app.databinding.QcHomeBinding;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtavik.happy.module.messages.MessagesFragment;
import com.galtavik.happy.module.mine.MineFragment;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class QcHomeViewPager extends RtlViewPager implements MessagesFragment.UnreadCountListener, MessagesFragment.MessageTabChangeListener {

    public static final int INDEX_MESSAGE = 0;
    public static final int INDEX_VIDEO_CHAT = 1;
    public static final int INDEX_MINE = 2;

    private List<Fragment> mFragments;
    private QuickMatchFragment mQcHomeFragment;
    private MessagesFragment mMessagesFragment;
    private MineFragment mMineAnchorFragment;
    private MessageIconListener mMessageIconListener;
    /**
     * This stays false until setCanScroll(true) is called. While it is false, both touch handlers
     * return false, so the user cannot swipe and pages change only through selectPage.
     */
    private boolean isCanScroll = false;
    /**
     * Holds the last tab index reported by onMessageTabChange, starting at 0.
     */
    private int mMessageCurrentTabIndex = 0;

    public QcHomeViewPager(Context context) {
        super(context);
    }

    public QcHomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * mFragments is null until init() runs, so calling this before then fails.
     */
    public Fragment getCurrentFragment() {
        return mFragments.get(getCurrentItem());
    }

    public int getMessageCurrentTabIndex() {
        return mMessageCurrentTabIndex;
    }

    public void init() {
        mFragments = new ArrayList<>();

        int firstTabIndex = MessagesFragment.firstTabIndex;
        Bundle messagesArgs = new Bundle();
        MessagesFragment messagesFragment = new MessagesFragment();
        messagesFragment.setArguments(messagesArgs);
        mMessagesFragment = messagesFragment;
        messagesFragment.tabChangeListener = this;
        mFragments.add(messagesFragment);

        int noId = QuickMatchFragment.NO_ID;
        Bundle quickMatchArgs = new Bundle();
        // The quick-match fragment starts with a NORMAL call state. Its account id comes from
        // androidx.activity.n_2.x() when that returns non-null, and from the session user's jid
        // otherwise.
        quickMatchArgs.putSerializable("EXTRA_CONVER_STATE", CallState.NORMAL);
        if (androidx.activity.n_2.x() != null) {
            quickMatchArgs.putString("EXTRA_ACCOUNT", androidx.activity.n_2.x().getEntityID());
        } else {
            quickMatchArgs.putString("EXTRA_ACCOUNT", SessionManager.getInstance().getUserInfo().jid);
        }
        QuickMatchFragment quickMatchFragment = new QuickMatchFragment();
        quickMatchFragment.setArguments(quickMatchArgs);
        mQcHomeFragment = quickMatchFragment;
        mFragments.add(quickMatchFragment);

        int defaultCode = MineFragment.DEFAULT_CODE;
        Bundle mineArgs = new Bundle();
        MineFragment mineFragment = new MineFragment();
        mineFragment.setArguments(mineArgs);
        mMineAnchorFragment = mineFragment;
        mFragments.add(mineFragment);
        mMineAnchorFragment.messageListener = this;

        // The limit equals the page count (3), so no page is destroyed when switching between
        // them.
        setOffscreenPageLimit(mFragments.size());
        Context context = getContext();
        // If the context is not a MiQcHomeActivity, no adapter is set and the pager shows no
        // pages.
        if (context != null && context instanceof MiQcHomeActivity) {
            MiQcHomeActivity homeActivity = (MiQcHomeActivity) context;
            setAdapter(new HomePagerAdapter(homeActivity.getSupportFragmentManager()));
        }
    }

    public void setUpdateMessageIconListener(MessageIconListener listener) {
        this.mMessageIconListener = listener;
    }

    /**
     * mMessageIconListener must be the MiQcHomeActivity, and its binding must be a QcHomeBinding.
     * The badge at the given position is visible only when count is above zero.
     */
    public void updateBadge(int count, int position) {
        ((QcHomeBinding) ((MiQcHomeActivity) mMessageIconListener).binding).bottomView.setBadgeVisible(position, count > 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, the superclass never receives the event, so no drag can
        // begin.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }

    public void setCanScroll(boolean can) {
        isCanScroll = can;
    }

    @Override
    public void onUnreadMessageCountUpdate(int count, int type) {
        // Type 4 maps to the mine tab (index 2), and every other type maps to messages (index 0).
        // For example, count 3 with type 4 shows the badge at position 2, and count 0 hides it.
        int tabIndex = 0;
        if (type == 4) {
            tabIndex = 2;
        }
        updateBadge(count, tabIndex);
    }

    @Override
    public void onMessageTabChange(int position) {
        mMessageCurrentTabIndex = position;
    }

    public void selectPage(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Only item 0 is handled. It switches the messages fragment's inner pager to messagePageIndex
     * without animation; the outer pager does not move. Any other item does nothing.
     */
    public void setCurrentItem(int item, int messagePageIndex) {
        if (item == 0) {
            ((AbstractTabPagerBinding) mMessagesFragment.binding).viewPager.setCurrentItem(messagePageIndex, false);
        }
    }

    public interface MessageIconListener {

    }

    public final class HomePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            // Reports zero pages until init() has filled mFragments.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public final int getItemPosition(Object object) {
            // POSITION_NONE
            return -2;
        }
    }
}
