/*
 * Hosts the messages pager and its tab strip, logs analytics per page, bolds the selected tab
 * label and adds extra behaviour by user kind. initViews connects MessagesViewPager, the TabLayout
 * and TabSelectionListener. For non-anchor users the recharge entry shows at once when the account
 * is paid or manual recharge is enabled; otherwise the fragment registers as an account listener
 * so onChange can show it later. For anchor users a local broadcast receiver passes reward-SMS
 * status changes on to the pager's fragments. onDestroy undoes the listener or receiver
 * registration.
 */
package com.galtavik.happy.module.messages;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.DisplayUtils;

import java.util.ArrayList;

import account.AccountHelper;
import account.AccountInfoListener;
import account.SessionManager;
import app.analytics.AnalyticsEvents;
import base.BaseBindingFragment;
import app.conversation.list.RewardSmsConversationFragment;
import app.databinding.AbstractTabPagerBinding;
import app.databinding.ListRefreshBindingBase;
import com.galtavik.happy.module.track.EventTracker;

public class MessagesFragment extends BaseBindingFragment<AbstractTabPagerBinding> implements AccountInfoListener {

    public BroadcastReceiver rewardSmsReceiver;
    public MessageTabChangeListener tabChangeListener;

    public static final int firstTabIndex = 0;

    @Override
    public final void initViews() {
        binding.viewPager.init(this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int i) {
                // Page 0 logs event_message_show and page 1 logs the video-history event, while
                // any other index logs nothing.
                if(i != 0) {
                    if(i == 1) {
                        AnalyticsEvents.trackSimpleEvent("event_message_video_history_show");
                    }
                } else {
                    AnalyticsEvents.trackSimpleEvent("event_message_show");
                }
                // The tab-change listener is optional, and when it is null the page change is only
                // tracked.
                if(tabChangeListener != null) {
                    tabChangeListener.onMessageTabChange(i);
                }

            }
        });
        UIHelper.fixStatusBar(binding.tabLayout);
        // The pager has to be initialised first, because the tabs take their titles from its
        // adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        UIHelper.setTabIndicatorWidth(binding.tabLayout, DisplayUtils.dpToPx(30));

        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        // The selection listener only reacts to later selection changes, so the first tab is
        // bolded here.
        updateTabTypefaces(firstTabIndex);

        if (!SessionManager.isAnchorUser()) {
            VCProto.UserAccount account = AccountHelper.getInstance().getUserAccount();
            // A null account counts as unpaid.
            if (account == null || !account.paid) {
                VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
                // A null main-info response counts as manual recharge being disabled.
                if (mainInfoResponse == null || !mainInfoResponse.manualRechargeEnable) {
                    SessionManager.getInstance().addAccountListener(this);
                } else {
                    showRechargeEntry();
                }
            } else {
                showRechargeEntry();
            }
        } else {
            rewardSmsReceiver = new MiMessagesFragment$5(this);
            IntentFilter intentFilter = new IntentFilter("com.galtavik.happy.ACTION_REWARD_SMS_CHANGED");
            // The receiver object is always created, but it is registered only while the fragment
            // has an activity.
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(rewardSmsReceiver, intentFilter);
            }
        }

        // Role 101 gets 75dp of bottom padding on the pager, and every other role gets none.
        if(SessionManager.getInstance().getRole() == 101) {
            binding.viewPager.setPadding(0, 0, 0, DisplayUtils.dpToPx(75));
        } else {
            binding.viewPager.setPadding(0, 0, 0, 0);
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_messages;
    }

    /**
     * Makes the tab at position bold and every other tab normal, and skips tabs that have no text
     * view. For example, position 1 with three tabs makes tab 1 bold and tabs 0 and 2 normal.
     */
    public final void updateTabTypefaces(int position) {
        int count = binding.tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                TextView tv = UIHelper.getTextViewFromTab(tab);
                if (tv == null) {
                    continue;
                }
                if (i == position) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }

    /**
     * Replaces the reward page's presenter items, ends its refresh spinner and notifies the list.
     * It does nothing when the reward page is absent, which happens for non-anchor users and role
     * 101, or when its binding or refresh layout is null.
     */
    public final void setRewardConversations(ArrayList conversations) {
        RewardSmsConversationFragment fragment = binding.viewPager.getRewardConversationsFragment();
        if (fragment != null && fragment.binding != null ) {
            ListRefreshBindingBase binding = (ListRefreshBindingBase) fragment.binding;
            if (binding.refreshLayout != null) {
                binding.refreshLayout.setRefreshing(false);
                fragment.getPresenter().items = conversations;
                fragment.notifyDataChanged();
            }
        }
    }

    /**
     * Shows the recharge entry and reports a click event when it is tapped. The entry hides while
     * the conversations list scrolls and reappears when scrolling goes idle.
     */
    public final void showRechargeEntry() {
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.rootLayout.setOnClickListener(new RechargeClickListener());
        binding.viewPager.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
                binding.rootLayout.setVisibility(i == RecyclerView.SCROLL_STATE_IDLE ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * Only the paid state is checked here, so the entry appears once the account becomes paid.
     */
    @Override
    public final void onChange(VCProto.AccountInfo newValue) {
        VCProto.UserAccount account = AccountHelper.getInstance().getUserAccount();
        if (account != null && account.paid) {
            showRechargeEntry();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removal runs for every non-anchor user, including those whose initViews showed the entry
        // without adding the listener.
        if (!SessionManager.isAnchorUser()) {
            SessionManager.getInstance().removeAccountListener(this);
        }
        if (SessionManager.isAnchorUser() || rewardSmsReceiver != null) {
            try {
                if (getActivity() != null) {
                    // Any exception thrown by unregistering is swallowed.
                    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(rewardSmsReceiver);
                }
            } catch (Exception e) {
            }
        }
    }

    public final String getRoot() {
        throw null;
    }

    public static final class RechargeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Reports the click with the current session jid as the user.
            EventTracker.report(SessionManager.getCurrentJid(), "message", "recharge");
        }
    }

    public interface UnreadCountListener {
        void onUnreadMessageCountUpdate(int type, int count);
    }

    /**
     * Receives the page index from the pager's onPageSelected.
     */
    public interface MessageTabChangeListener {
        void onMessageTabChange(int position);
    }

}
