/*
 * Builds the messages pages once in init and serves them through a FragmentPagerAdapter. Titles
 * and fragments are kept in two parallel lists indexed by page position. Anchor users without role
 * 101 get three pages (messages, reward SMS, video history), and everyone else gets two (messages,
 * video history). The conversations page is kept so that the host fragment can attach a scroll
 * listener and push reward status to it.
 */
package com.galtavik.happy.module.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

import account.SessionManager;
import app.conversation.list.BaseConversationFragment;
import app.conversation.list.ContactListFragment;
import app.conversation.list.ConversationFragment;
import app.conversation.list.RewardSmsConversationFragment;
import videohistory.VideoHistoryFragment;

public class MessagesViewPager extends RtlViewPager {

    /**
     * mTitles and mFragments must stay the same length, with entry i of each describing page i.
     */
    private List<String> mTitles;
    private List<Fragment> mFragments;

    private MessagesPagerAdapter mPagerAdapter;
    private BaseConversationFragment mConversationsFragment;
    private RewardSmsConversationFragment mRewardConversationsFragment;

    public MessagesViewPager(Context context) {
        super(context);
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
    }

    public MessagesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
    }

    public BaseConversationFragment getConversationsFragment() {
        return mConversationsFragment;
    }

    public RewardSmsConversationFragment getRewardConversationsFragment() {
        return mRewardConversationsFragment;
    }

    public List<String> getTitles() {
        return mTitles;
    }

    /**
     * Call this once: each call appends another set of pages to both lists.
     */
    public void init(Fragment parent) {
        mTitles.add(getContext().getResources().getString(R.string.messages));

        // ContactListFragment is used only when a current user exists and is an anchor or has role
        // 101, and ConversationFragment is used otherwise, including when there is no current
        // user.
        if (SessionManager.getInstance().getCurrentUser() != null && (SessionManager.isAnchorUser() || SessionManager.getInstance().getRole() == 101)) {
            mConversationsFragment = new ContactListFragment();
        } else {
            mConversationsFragment = new ConversationFragment();
        }
        mFragments.add(mConversationsFragment);

        // For example, an anchor with role 101 gets no reward page, so video history sits at index
        // 1.
        if (SessionManager.isAnchorUser() && SessionManager.getInstance().getRole() != 101) {
            mTitles.add(getContext().getResources().getString(R.string.reward_sms));
            mRewardConversationsFragment = new RewardSmsConversationFragment();
            mFragments.add(mRewardConversationsFragment);
        }

        mTitles.add(getContext().getResources().getString(R.string.video_history));
        mFragments.add(new VideoHistoryFragment());

        mPagerAdapter = new MessagesPagerAdapter(parent.getChildFragmentManager());
        // A limit of 2 keeps all of the at most three pages alive, so moving from page 0 to page 2
        // recreates nothing.
        setOffscreenPageLimit(2);

        setAdapter(mPagerAdapter);
    }

    /**
     * Only the conversations page gets the listener, and a call made before init is ignored.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
        if (mConversationsFragment != null) {
            mConversationsFragment.scrollListener = scrollListener;
        }
    }

    public final class MessagesPagerAdapter extends FragmentPagerAdapter {

        public MessagesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever
            // notifyDataSetChanged runs.
            return POSITION_NONE;
        }
    }
}
