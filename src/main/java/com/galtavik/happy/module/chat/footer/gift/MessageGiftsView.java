/*
 * A chat footer panel that lists gift props in pager tabs, shows the user's gem balance and either
 * sends a tapped gift or opens a coin recharge fragment. The runtime type of the listener passed
 * to setICoinEnoughSendGiftListener chooses the path: a RefreshListener gets a paywall check with
 * recharge as the fallback, while an AskForGiftListener gets a cooldown-limited request. The
 * recharge fragment is found, added and removed through the fragment manager under its class name
 * as tag. A LiveData observer and an account listener are attached while the view lives, and
 * onDetachedFromWindow removes both.
 */
package com.galtavik.happy.module.chat.footer.gift;

import app.databinding.TabPagerBinding;

import app.common.AppHelper;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.util.DrawActivityViewModel;
import com.galtavik.happy.module.billing.util.BillingDialogManager;
import com.galtavik.happy.module.live.view.AbsWidgetView;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewAnimations;

import presenter.BasePresenter;
import presenter.EntryManager;
import model.types.EntryType;
import registry.AppRegistry;

import shop.catalog.AskForGiftListener;
import shop.catalog.ItemListener;
import shop.catalog.PropItem;
import shop.catalog.RefreshListener;

import app.gift.GiftPagerAdapter;
import app.chat.CoinRechargeFragment;
import app.analytics.AnalyticsEvents;
import app.listeners.ToggleListener;
import account.AccountInfoListener;
import account.SessionManager;
import ui.ChatPaywall;

import java.util.List;

public class MessageGiftsView extends AbsWidgetView<VCProto.VPBProp, TabPagerBinding> implements ItemClickListener2<VCProto.VPBProp>, AccountInfoListener {

    /**
     * Built lazily by the first reload, which needs fragmentManager to be set; later reloads only
     * swap its data.
     */
    private GiftPagerAdapter adapter;
    /**
     * The running balance count animation; it is cancelled before a new one starts and on detach.
     */
    private Animator gemCountsAnimator;
    /**
     * Receives every gift to be sent; its runtime type decides the branch taken in onItemClick.
     */
    private ItemListener itemListener;
    /**
     * The recharge fragment currently added, or null once it has been removed.
     */
    private CoinRechargeFragment mRechargeFragment;
    /**
     * Kept in a field so onDetachedFromWindow can remove the same instance that observeForever
     * registered.
     */
    private Observer<Integer> mObserver;
    private String mTargetJid;
    private String mRoot;
    /**
     * -1 means no story step; any other value together with a non-empty storyId makes a new
     * recharge fragment use the "story" source.
     */
    private int step=-1;
    private String storyId;

    public MessageGiftsView(Context context) {
        super(context);
    }

    public MessageGiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageGiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_message_gift;
    }

    /**
     * Anchor users get the container hidden, the demand-gift title and no click handlers. Other
     * users see their balance at once, and a close call removes any recharge fragment left under
     * the tag.
     */
    @Override
    public void initView() {
        boolean anchorUser = SessionManager.isAnchorUser();
        binding.container.setVisibility(anchorUser ? View.GONE : View.VISIBLE);
        binding.tabTitle.setText(getContext().getString(anchorUser ? R.string.tips_demand_gift : R.string.guide_send_gift));
        if (!anchorUser) {
            binding.backButton.setOnClickListener(this);
            binding.titleText.setOnClickListener(this);
            onChange(SessionManager.getInstance().getAccountInfo());
            toggleRechargeFragment(null, false, null);
        }
        // A gain above zero shows the reward title, so 15 is formatted as "15%"; zero or below
        // restores the send-gift title, and null is ignored.
        mObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    if (integer > 0) {
                        binding.tabTitle.setText(getResources().getString(R.string.reward_coins_prize, integer + "%"));
                    } else {
                        binding.tabTitle.setText(R.string.guide_send_gift);
                    }
                }
            }
        };
        // observeForever is not tied to a lifecycle, so this registration stays until the
        // removeObserver call on detach.
        DrawActivityViewModel.getInstance().gain.observeForever(mObserver);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removeAccountListener in onDetachedFromWindow, so balance updates arrive
        // only while the view is attached.
        SessionManager.getInstance().addAccountListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DrawActivityViewModel.getInstance().gain.removeObserver(mObserver);
        SessionManager.getInstance().removeAccountListener(this);
        if (gemCountsAnimator != null) {
            gemCountsAnimator.cancel();
            gemCountsAnimator = null;
        }
    }

    @Override
    public void onChange(final VCProto.AccountInfo info) {
        // A null account or user account leaves the display as it is; otherwise the new gem
        // balance is animated in.
        if (info != null && info.userAccount != null) {
            updateCoins(info.userAccount.gemsBalance, true);
            BillingDialogManager.getInstance().setRewardSecond(0X101);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The recharge button opens the fragment with its own source, the close button removes it,
        // and a touch on the outer area hides the whole panel.
        if (id == R.id.btn_recharge) {
            AnalyticsEvents.trackChatroomRechargeShow(null, "chatroom_recharge_button");
            toggleRechargeFragment(null, true, "chatroom_recharge_button");
        } else if (id == R.id.btn_close) {
            toggleRechargeFragment(null, false, null);
        } else if(id == R.id.v_touch){
            hideView();
        }
    }

    public void reload(List<VCProto.PropCategory> categories) {
        // Runs once, linking tab taps and page swipes both ways between the tab strip and the
        // pager.
        if (adapter == null) {
            adapter = new GiftPagerAdapter(fragmentManager);
            adapter.fromSource = isVideoView();
            adapter.setItemClickListener2(this);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    binding.viewPager.setCurrentItem(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // Null keeps the current categories. The tab strip shows only with more than one page, so
        // a single category hides it.
        if (categories != null) {
            adapter.setData(categories);
        }
        binding.tabLayout.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    public void sendAskForActivityGift(VCProto.VPBProp vpbProp) {
        // Props rejected by AppHelper.isCurrentProp are dropped. Accepted ones are sent at their
        // gem price with no paywall check.
        if (!AppHelper.isCurrentProp(vpbProp)) {
            return;
        }
        PropItem item  = new PropItem();
        item.prop = vpbProp;
        item.count = vpbProp.gemsPrice;
        item.name = vpbProp.id;
        callSendGift(item);
    }

    /**
     * Returns true only when the gift went to the listener. When the access check fails,
     * itemListener must be a RefreshListener; the recharge fragment then opens on a posted
     * runnable, after the current message finishes.
     */
    public boolean sendGiftByClickAskForAnchor(final VCProto.VPBProp vpbProp,final long timestamp) {
        if (vpbProp == null) {
            return false;
        }
        final PropItem item = new PropItem();
        item.prop = vpbProp;
        item.count = vpbProp.gemsPrice;
        item.name = vpbProp.id;
        item.selected = true;
        // A negative timestamp leaves the item's default and picks the "star_ask_for_gifts"
        // source; 0 or more is stored and picks "star_ask_for_gifts_unlock".
        if (timestamp >= 0) {
            item.timestamp = timestamp;
        }
        if (ChatPaywall.checkChatAccess(item, getContext())) {
            callSendGift(item);
            return true;
        }
        ((RefreshListener) itemListener).onRefresh();
        post(new Runnable() {
            @Override
            public void run() {
                AnalyticsEvents.trackChatroomRechargeShow(vpbProp.id, "star_ask_for_gifts");
                String source = timestamp >= 0 ? "star_ask_for_gifts_unlock" : "star_ask_for_gifts";
                toggleRechargeFragment(item, true, source);
            }
        });
        return false;
    }

    @Override
    public void setFragmentManager(FragmentManager fm) {
        super.setFragmentManager(fm);
        List<VCProto.PropCategory> propCategories = AppHelper.getActivePropCategories(SessionManager.getInstance().getMainInfo());
        reload(propCategories);
    }

    public void setICoinEnoughSendGiftListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the panel in either way also removes an open recharge fragment.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            toggleRechargeFragment(null, false, null);
        }
    }

    /**
     * An existing fragment under the tag only gets the new rule, even when opening, so it is not
     * added twice. A new one is added only when open is true and none exists. When closing, any
     * found fragment is removed and the left tab hidden. With no fragment manager only the header
     * buttons switch.
     */
    public void toggleRechargeFragment(PropItem rule, boolean open, String source) {
        if (fragmentManager != null) {
            String tag = CoinRechargeFragment.class.getName();
            Fragment findFragment = fragmentManager.findFragmentByTag(tag);
            if (findFragment != null) {
                mRechargeFragment = (CoinRechargeFragment) findFragment;
                mRechargeFragment.setCoinRule(rule);
            } else if (open) {
                binding.leftTab.setVisibility(VISIBLE);
                // Recharges opened from a story step are reported with the "story" source.
                if(step!=-1&&!TextUtils.isEmpty(storyId)){
                    source="story";
                }
                // The target jid, root, story id and step are read only here, so their setters
                // must run before the fragment is created.
                mRechargeFragment = CoinRechargeFragment.newInstance(mTargetJid,source,mRoot,rule,storyId,step);
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, 0, 0);
                ft.add(R.id.fmt_container, mRechargeFragment, tag);
                ft.commit();
            }
            if (mRechargeFragment != null && !open) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(mRechargeFragment);
                ft.commit();
                binding.leftTab.setVisibility(GONE);
                mRechargeFragment = null;
            }
        }
        binding.backButton.setVisibility(open ? VISIBLE : GONE);
        binding.titleText.setVisibility(open ? GONE : VISIBLE);
    }

    /**
     * The current value is parsed from the subtitle text; if it already matches, nothing changes.
     * For example, a shown 100 and a new 250 animate from 100 up to 250.
     */
    public void updateCoins(long recentCount, boolean withAnimation) {
        if (binding != null) {
            long currentCount = UIHelper.getTextNumber(binding.tabSubtitle);
            if (currentCount == recentCount) {
                return;
            }
            if (withAnimation) {
                // Cancelling first stops two animators from writing the same text view.
                if (gemCountsAnimator != null) {
                    gemCountsAnimator.cancel();
                    gemCountsAnimator = null;
                }
                gemCountsAnimator = ViewAnimations.animateTextFloat(binding.tabSubtitle, new AccelerateDecelerateInterpolator(), UIHelper.getTextNumber(binding.tabSubtitle), recentCount);
                gemCountsAnimator.start();
            } else {
                // Without animation the number is written at once as plain digits.
                updateCoins(String.valueOf(recentCount));
            }
        }
    }

    private void updateCoins(String text) {
        binding.tabSubtitle.setText(text);
    }

    @Override
    public void onItemClick(final VCProto.VPBProp vpbProp) {
        // Built as in the other send paths: count is the gem price and name is the prop id.
        PropItem item = new PropItem();
        item.prop = vpbProp;
        item.count = vpbProp.gemsPrice;
        item.name = vpbProp.id;
        // Any other listener type, null included, makes the click do nothing.
        if (itemListener instanceof RefreshListener) {
            if (ChatPaywall.checkChatAccess(item, getContext())) {
                callSendGift(item);
            } else {
                AnalyticsEvents.trackChatroomRechargeShow(vpbProp.id, "chatroom_recharge");
                // For current props the listener is refreshed first and the recharge opens on the
                // next posted frame; other props open the recharge at once.
                if (AppHelper.isCurrentProp(vpbProp)) {
                    ((RefreshListener) itemListener).onRefresh();
                    toggleRechargeFragmentDelay(item);
                } else {
                    toggleRechargeFragment(item, true, "chatroom_recharge");
                }
            }
        } else if (itemListener instanceof AskForGiftListener) {
            // Only current props may be requested, and the request is sent only while the chat
            // presenter allows it; a sent request then starts its countdown.
            if (AppHelper.isCurrentProp(vpbProp)) {
                if (isCanSendAskFor()) {
                    callSendGift(item);
                    callCountDown();
                } else {
                    Toast.makeText(getContext(), R.string.anchor_request_gift_interval_tip, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), R.string.tips_demand_gift, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void toggleRechargeFragmentDelay(final PropItem item) {
        post(new Runnable() {
            @Override
            public void run() {
                toggleRechargeFragment(item, true, "chatroom_recharge");
            }
        });
    }

    /**
     * Starts the request cooldown by activating the chat presenter when it is a ToggleListener;
     * otherwise nothing happens.
     */
    private void callCountDown() {
        EntryManager entryManager = AppRegistry.entryManager;
        if (entryManager != null) {
            BasePresenter presenter = entryManager.getPresenter(EntryType.ENTRY_TYPE_CHAT);
            if (presenter instanceof ToggleListener) {
                ((ToggleListener) presenter).activate();
            }
        }
    }

    /**
     * Returns the presenter's isActive flag. With no entry manager or a presenter that is not a
     * ToggleListener it answers true, so requests are not blocked.
     */
    private boolean isCanSendAskFor() {
        EntryManager entryManager = AppRegistry.entryManager;
        if (entryManager != null) {
            BasePresenter presenter = entryManager.getPresenter(EntryType.ENTRY_TYPE_CHAT);
            if (presenter instanceof ToggleListener) {
                return ((ToggleListener) presenter).isActive();
            }
        }
        return true;
    }

    /**
     * With no listener set, the gift is dropped.
     */
    private void callSendGift(PropItem item) {
        if (itemListener != null) {
            itemListener.onItemChanged(item);
        }
    }

    /**
     * Passed to a recharge fragment only when a new one is created.
     */
    public void setTargetJid(String targetJid) {
        this.mTargetJid = targetJid;
    }

    public void setRoot(String root) {
        this.mRoot = root;
    }
    public void setStep(int step) {
        this.step = step;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }
}
