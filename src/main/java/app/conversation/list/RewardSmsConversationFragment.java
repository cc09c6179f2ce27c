/*
 * Reward SMS tab built on the shared list base. loadThread, loadData and updateItem are empty, so
 * this fragment adds no rows itself and ignores thread events. Pull-to-refresh asks the sibling
 * ContactListFragment in MessagesFragment to fetch account info for that fragment's own items. A
 * rules dialog opens when the title is tapped, and once automatically the first time the tab
 * becomes visible, guarded by a stored preference flag.
 */
package app.conversation.list;

import adapter.MatchAdapter;
import app.analytics.AnalyticsEvents;
import app.databinding.AbstractTabPagerBinding;
import app.databinding.ListRefreshBindingBase;
import app.prefs.ConfigPreferences;
import app.status.OnlineStatusTarget;
import conversation.ConversationModel;
import ui.gift.GiftAdapterRegistry;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.R;
import com.galtavik.happy.module.dialog.RewardSmsRuleDialog;
import com.galtavik.happy.module.messages.MessagesFragment;

public class RewardSmsConversationFragment extends BaseConversationFragment {
    public static final int DEFAULT_SOURCE = 0;


    @Override
    public final void initViews() {
        // The base setup registers listeners and binds the adapter, and its call to loadThread
        // reaches the empty override here.
        super.initViews();
        binding.refreshLayout.setEnabled(true);
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh is forwarded only when the host is MessagesFragment and its
                // conversations tab is a ContactListFragment; otherwise the gesture does nothing
                // here.
                if (getParentFragment() instanceof MessagesFragment) {
                    MessagesFragment messagesFragment = (MessagesFragment) getParentFragment();
                    if (((AbstractTabPagerBinding) messagesFragment.binding).viewPager.getConversationsFragment() instanceof ContactListFragment) {
                        ContactListFragment conversationsFragment = (ContactListFragment) ((AbstractTabPagerBinding) messagesFragment.binding).viewPager.getConversationsFragment();
                        if (conversationsFragment != null) {
                            conversationsFragment.fetchAccountInfo(conversationsFragment.getConversationItems());
                        }
                    }
                }
            }
        });
        binding.refreshLayout.setRefreshing(true);
        binding.divider.setVisibility(View.VISIBLE);

        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardSmsRuleDialog dialog = new RewardSmsRuleDialog();
                Bundle bundle = new Bundle();
                // "message_reward_sms" marks a title tap, while the automatic dialog below passes
                // "auto".
                bundle.putString("source", "message_reward_sms");
                dialog.setArguments(bundle);
                dialog.show(getFragmentManager(), "RewardSmsRuleDialog");
            }
        });
    }

    @Override
    public final void onItemClick(Object item) {
        openChat(item);
    }

    @Override
    public final void onItemLongClick(View view, OnlineStatusTarget item) {
        showDeletePopup((ConversationModel) item, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            ((ListRefreshBindingBase) binding).recyclerView.removeAllViews();
        }
    }

    @Override
    public final void loadThread() {
    }

    @Override
    public final void loadData() {

    }

    @Override
    public final MatchAdapter getPresenter() {
        if (adapter == null) {
            adapter = new GiftAdapterRegistry(this);
        }
        return adapter;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // The base call runs the throttled online-status refresh before the tab-specific tracking.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AnalyticsEvents.trackSimpleEvent("event_message_reward_sms_show");
            ConfigPreferences configPreferences = ConfigPreferences.getInstance();
            // The flag is saved before the dialog is shown, so the automatic dialog appears at
            // most once per stored preference.
            boolean showDialog = !configPreferences.readBoolean("has_reward_sms_fragment_show");
            if (showDialog) {
                configPreferences.putBoolean("has_reward_sms_fragment_show", true);
                RewardSmsRuleDialog dialog = new RewardSmsRuleDialog();
                Bundle bundle = new Bundle();
                bundle.putString("source", "auto");
                dialog.setArguments(bundle);
                dialog.show(getFragmentManager(), "RewardSmsRuleDialog");
            }
        }
    }

    @Override
    public final void updateItem(ConversationModel conversation) {
    }
}
