/*
 * Hosts the home tabs in a pager that cannot be swiped by default, with a page list that depends
 * on whether the session is an anchor user. init builds the fragment list once and sets an adapter
 * that reads the same list. selectPage and the three-argument setCurrentItem switch pages and
 * forward tab choices into the rank and messages fragments. Those fragments report their selected
 * tabs back through listener callbacks, and the getters return the stored indexes.
 */
package com.galtavik.happy.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import account.SessionManager;
import app.chat.message2.MessageModule;
import app.paiduser.PaidUserListFragment;
import com.galtavik.happy.module.discovery.MiDiscoveryFragment;
import com.galtavik.happy.module.game.GameCenterFragment;
import com.galtavik.happy.module.messages.MessagesFragment;
import com.galtavik.happy.module.mine.MineFragment;
import com.galtavik.happy.module.mine.MineFragment2;
import com.galtavik.happy.module.rank.RankTabsFragment;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;
import base.BaseBindingFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPager extends RtlViewPager implements MessagesFragment.UnreadCountListener, RankTabsFragment.RankSelectListener, MessagesFragment.MessageTabChangeListener {

    public static final int INDEX_DISCOVERY = 0;
    public static final int INDEX_ACTIVE = 1;
    public static final int INDEX_GAME = 2;
    public static final int INDEX_MESSAGE = 3;
    public static final int INDEX_MINE = 4;

    public static final int ANCHOR_INDEX_RANK = 2;
    public static final int USER_INDEX_RANK = 1;

    /**
     * Fixed when the class loads, from the session at that moment; a later change of user type
     * does not update it.
     */
    public static int INDEX_RANK = SessionManager.isAnchorUser() ? ANCHOR_INDEX_RANK : USER_INDEX_RANK;

    /**
     * Null until init runs; getCurrentFragment and getItem assume init has already been called.
     */
    private List<BaseBindingFragment> mFragments;

    private MessagesFragment messagesFragment;

    private MessageIconListener mMessageIconListener;

    /**
     * False by default, so touch swiping stays off until setCanScroll(true); page changes
     * otherwise go through selectPage or setCurrentItem.
     */
    private boolean isCanScroll = false;

    private int mRankCurrentSelectIndex;
    private int mMessageCurrentTabIndex = 0;

    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Fragment getCurrentFragment() {
        return mFragments.get(this.getCurrentItem());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When scrolling is off the expression short-circuits, so super is not called and the
        // event is neither intercepted nor handled.
        return isCanScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isCanScroll && super.onTouchEvent(event);
    }

    private MiDiscoveryFragment mDiscoveryFragment;
    private RankTabsFragment mRankFragment;
    private MineFragment mMineAnchorFragment;

    public MiDiscoveryFragment getDiscoveryFragment() {
        return mDiscoveryFragment;
    }

    public int getRankCurrentSelectTabIndex() {
        return this.mRankCurrentSelectIndex;
    }

    public int getMessageCurrentTabIndex() {
        return this.mMessageCurrentTabIndex;
    }

    public MineFragment getMineAnchorFragment() {
        return mMineAnchorFragment;
    }

    /**
     * Anchor order is discovery, paid users, rank, messages, mine; user order is discovery, rank,
     * game, messages, mine. Rank therefore sits at 2 or 1 and messages at 3 in both, matching the
     * index constants.
     */
    public void init() {
        mFragments = new ArrayList<>();

        mDiscoveryFragment = new MiDiscoveryFragment();
        mFragments.add(mDiscoveryFragment);

        if(SessionManager.isAnchorUser()){
            PaidUserListFragment paidUserListFragment = new PaidUserListFragment();
            mFragments.add(paidUserListFragment);
        }

        mRankFragment = new RankTabsFragment();
        mRankFragment.selectListener = this;
        mFragments.add(mRankFragment);

        if (!SessionManager.isAnchorUser()) {
            GameCenterFragment gameFragment = new GameCenterFragment();
            mFragments.add(gameFragment);
        }

        messagesFragment = new MessagesFragment();
        messagesFragment.tabChangeListener = this;
        mFragments.add(messagesFragment);

        if (SessionManager.isAnchorUser()) {
            mMineAnchorFragment = new MineFragment();
            mMineAnchorFragment.messageListener = this;
            mFragments.add(mMineAnchorFragment);
        } else {
            MineFragment2 mineFragment = new MineFragment2();
            mFragments.add(mineFragment);
        }

        // A limit equal to the page count keeps every page alive once it has been created.
        this.setOffscreenPageLimit(mFragments.size());
        // The cast requires the view's context to be a NewHomeActivity.
        this.setAdapter(new HomePagerAdapter(((NewHomeActivity) getContext()).getSupportFragmentManager()));
    }

    public void selectPage(int page) {
        this.setCurrentItem(page, false);
        // MessageModule is disabled while the messages page, index 3, is current and enabled on
        // any other page.
        MessageModule.getInstance().enabled = page != INDEX_MESSAGE;
        // Of all pages, only the discovery page refreshes its list on selection.
        if (mFragments != null && getCurrentFragment() != null && getCurrentFragment() instanceof MiDiscoveryFragment) {
            ((BaseBindingFragment) getCurrentFragment()).refreshList();
        }
    }

    /**
     * For anchors, position 2 forwards the tab and display page to the rank fragment; for users
     * the same happens at INDEX_ACTIVE, 1, which equals the user rank index. Position 3 sets the
     * messages fragment's inner pager without animation, other positions do nothing, and the outer
     * page is never changed here.
     */
    public void setCurrentItem(int position, int tabIndex, int displayPage) {
        if (SessionManager.isAnchorUser()) {
            switch (position) {
                case ANCHOR_INDEX_RANK:
                    mRankFragment.selectPage(tabIndex, displayPage);
                    break;
                case INDEX_MESSAGE:
                    // messagesFragment.binding must already exist, which requires the fragment's
                    // view to have been created.
                    messagesFragment.binding.viewPager.setCurrentItem(tabIndex, false);
                    break;
            }
        } else {
            switch (position) {
                case INDEX_ACTIVE -> mRankFragment.selectPage(tabIndex, displayPage);
                case INDEX_MESSAGE -> messagesFragment.binding.viewPager.setCurrentItem(tabIndex, false);
            }
        }
    }

    @Override
    public void onUnreadMessageCountUpdate(int countAll, int countNotMute) {
        // Unread counts are not handled by the pager.
        throw null;
    }

    @Override
    public void onRankCurrentSelectIndex(int index) {
        this.mRankCurrentSelectIndex = index;
    }

    public void setUpdateMessageIconListener(MessageIconListener listener){
    }

    @Override
    public void onMessageTabChange(int index) {
        this.mMessageCurrentTabIndex = index;
    }

    public void setCanScroll(boolean canScroll) {
        this.isCanScroll = canScroll;
    }

    /**
     * Reads the outer pager's mFragments at each call, so it always reflects the list that init
     * built.
     */
    public final class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Page count.
        @Override
        public final int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        // Fragment for the given page.
        @Override
        public final Fragment getItem(int position) {
            return mFragments.get(position);
        }

        // -2 marks every page as changed, so pages are rebuilt on refresh.
        @Override
        public final int getItemPosition(Object object) {
            return -2;
        }

    }


    public interface MessageIconListener {
    }
}
