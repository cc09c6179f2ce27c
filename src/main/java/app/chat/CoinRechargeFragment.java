/*
 * Coin-pack recharge page shown inside the chat gift panel. As the callback of the BillingHelper
 * built in onActivityCreated, it receives packs in onSkusLoaded and verification results in
 * onVerifyResult. It shows the coin-store group in a three-column grid and highlights one pack as
 * preselected. selectBestSku makes that choice by comparing each pack plus the user's gem balance
 * with the coin count in coinRule, and setCoinRule reruns it on the list already shown. Taps on a
 * pack go through onItemClick, which debounces them and asks the helper to purchase.
 */
package app.chat;

import app.databinding.ButtonListBinding2;
import app.databinding.RecyclerBinding4;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.util.BillingDialogManager;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.module.dialog.FirstRushDialogHelper;
import com.galtavik.happy.ui.widgets.GridSpacingDecoration;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import shop.catalog.PropItem;

import billing.payment.BillingCallback;
import billing.payment.BillingHelper;

import app.billing.VerifyApi;

import account.SessionManager;

import purchase.PurchaseInfo;

import app.store.EventParams;
import app.store.RechargeSource;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;

import adapter.MatchAdapter;

import base.BaseBindingFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CoinRechargeFragment extends BaseBindingFragment<RecyclerBinding4> implements BillingCallback, ItemClickListener2 {

    /**
     * Taps arriving less than this many milliseconds after the last accepted tap are dropped by
     * onItemClick.
     */
    public final int clickDebounceMs = 1000;
    /**
     * Time of the last accepted tap in epoch milliseconds; starting at 0 lets the first tap
     * through.
     */
    public long lastClickTime = 0;
    public BillingHelper presenter;
    public MatchAdapter skuAdapter;
    public List<SkuItem> skuItems;
    /**
     * Pack drawn with the checked background; null until selectBestSku runs with a non-null rule,
     * and a later call without a rule leaves the previous choice in place.
     */
    public SkuItem selectedSku;
    /**
     * Gift rule whose count is the coin total the preselection tries to reach. It is set directly
     * on the instance, not through the arguments bundle, so only an instance built by newInstance
     * or updated by setCoinRule has it.
     */
    public PropItem coinRule;
    /**
     * Read from the arguments in onActivityCreated, defaulting to an empty string, and passed
     * along in the event parameters.
     */
    public String root;

    /** The gift panel's recharge page: the coins the chosen gift needs decide the preselected pack. */
    public static CoinRechargeFragment newInstance(String targetJid, String source, String root, PropItem rule, String storyId, int step) {
        CoinRechargeFragment fragment = new CoinRechargeFragment();
        Bundle args = new Bundle();
        args.putString("targetJid", targetJid);
        args.putString("source", source);
        args.putString("root", root);
        args.putString("story_id", storyId);
        // The step is stored as text, so onActivityCreated reads it back with getString; step 2
        // becomes "2".
        args.putString("step", String.valueOf(step));
        fragment.setArguments(args);
        fragment.coinRule = rule;
        return fragment;
    }

    /** A new rule picks the pack again on the list already shown. */
    public final void setCoinRule(PropItem rule) {
        coinRule = rule;
        // Before the first load the list and adapter are still null, and the selection then
        // happens in onSkusLoaded instead. After the first load, the whole grid is refreshed so
        // the old and new highlighted cells are both redrawn.
        if (skuItems != null && skuAdapter != null) {
            selectBestSku(skuItems);
            skuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.messages_coin_recharge;
    }

    @Override
    public final void onSkusLoaded(Map<Integer, List<SkuItem>> skusMap) {
        // Only the coin-store group of the loaded map is used; if that group is absent nothing
        // changes and any grid already shown stays as it was.
        List<SkuItem> skuItemList = skusMap.get(RechargeSource.COINS_STORE.getValue());
        if (skuItemList != null) {
            skuItems = skuItemList;
            // Selection runs before the list is submitted, so the first bind already shows the
            // highlight.
            selectBestSku(skuItems);
            // The adapter is created only once; the layout manager and spacing decoration are set
            // once per recycler view, so the decoration is never added twice to the same view.
            if (skuAdapter == null) {
                skuAdapter = new MatchAdapter();
                skuAdapter.register(SkuItem.class, new SkuAdapter(this));
            }
            if (((RecyclerBinding4) binding).recyclerView.getAdapter() != skuAdapter) {
                ((RecyclerBinding4) binding).recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                int spacing = DeviceUtils.dpToPx(MiApp.instance, 8);
                ((RecyclerBinding4) binding).recyclerView.addItemDecoration(new GridSpacingDecoration(3, spacing, spacing, true));
                ((RecyclerBinding4) binding).recyclerView.setAdapter(skuAdapter);
            }
            // The adapter receives its own list object, separate from skuItems, which
            // selectBestSku keeps reading.
            skuAdapter.submitList(new ArrayList<>(skuItemList));
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String source = getArguments().getString("source");
        root = getArguments().getString("root", "");
        // Event parameters carry the source, target, story, step, root and the hosting activity's
        // class name to the billing helper.
        EventParams.Builder paramsBuilder = EventParams.newBuilder();
        paramsBuilder.source = source;
        paramsBuilder.targetJid = getArguments() == null ? "" : getArguments().getString("targetJid");
        paramsBuilder.storyId = getArguments() == null ? "" : getArguments().getString("story_id");
        paramsBuilder.step = getArguments() == null ? "" : getArguments().getString("step");
        paramsBuilder.root = root;
        paramsBuilder.activityName = getContext().getClass().getSimpleName();
        EventParams params = paramsBuilder.build();
        BillingHelper.Builder helperBuilder = BillingHelper.newBuilder();
        helperBuilder.context = getContext();
        helperBuilder.callback = this;
        helperBuilder.fragmentManager = getChildFragmentManager();
        helperBuilder.params = params;
        presenter = helperBuilder.build();
        // init is called once here; the matching release happens in onDestroy.
        presenter.init();
        // Records 258 as the current reward value. RechargeDismissListener acts only while the
        // value is 258, and a purchase verified in onVerifyResult with userTriggered false changes
        // it to 257.
        BillingDialogManager.getInstance().setRewardSecond(258);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
        // After the helper is released, a reward request is made on every destroy, whether or not
        // a purchase happened.
        RewardManager.getInstance().requestReward();
    }

    /**
     * Picks the smallest pack whose coins plus reward plus current balance reach coinRule.count,
     * falling back to the largest total when none does. Example with balance 50 and packs of
     * 100+0, 300+30 and 1000+200: the totals are 150, 380 and 1250. A rule of 300 selects the 300
     * pack (380), while a rule of 2000 matches none and selects the 1000 pack (1250).
     */
    public final void selectBestSku(List<SkuItem> skuItemList) {
        if (coinRule == null) return;
        long maxCount = 0;
        SkuItem maxCountSkuItem = null;
        long minCount = Integer.MAX_VALUE;
        SkuItem minCountSkuItem = null;

        VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfo();
        // Balance falls back to 0 when there is no account or user account, so the totals then
        // come from the pack alone.
        long balance = accountInfo != null && accountInfo.userAccount != null ? accountInfo.userAccount.gemsBalance : 0;
        for (SkuItem sku : skuItemList) {
            // Negative counts are treated as 0, so a reward of -5 adds nothing.
            int skuId = sku.getCounts() > 0 ? sku.getCounts() : 0;
            int skuRewardId = sku.getRewardCounts() > 0 ? sku.getRewardCounts() : 0;
            long sumCount = skuRewardId + skuId + balance;

            // Because this uses >=, a later pack with an equal total replaces an earlier one as
            // the fallback.
            if (sumCount >= maxCount) {
                maxCountSkuItem = sku;
                maxCount = sumCount;
            }

            // The strict < keeps the first pack among equal qualifying totals.
            if (sumCount < minCount && sumCount >= coinRule.count) {
                minCountSkuItem = sku;
                minCount = sumCount;
            }
        }

        selectedSku = minCountSkuItem == null ? maxCountSkuItem : minCountSkuItem;
    }

    @Override
    public final void onItemClick(Object item) {
        SkuItem skuItem = (SkuItem) item;
        // Example: after a tap accepted at 10000 ms, a tap at 10600 ms differs by 600 and is
        // dropped, while a tap at 11200 ms goes through. Taking the absolute value also blocks
        // taps when the clock has moved back by less than a second.
        if (Math.abs(System.currentTimeMillis() - lastClickTime) < clickDebounceMs) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Before onActivityCreated has built the helper, taps are still accepted and reset the
        // timer, but they purchase nothing.
        if (presenter != null) {
            presenter.purchase(skuItem);
        }
    }

    @Override
    public final void onVerifyResult(VCProto.IABVerifyResponse response, boolean userTriggered, PurchaseInfo source, com.android.billingclient.api.Purchase billingResult) {

        // A failed verification, a purchase type other than INAPP, or a missing purchase object
        // all end here. The failure toast is shown only when userTriggered is false.
        if (!VerifyApi.isVerifySuccess(response) || source != PurchaseInfo.INAPP || billingResult == null) {
            if (!userTriggered) {
                UIHelper.showToast(getString(R.string.purchase_failed));
            }
            return;
        }

        // Rebinds the grid so the cells are redrawn. The toast, showFirstRushDialog and the reward
        // value change below happen only when userTriggered is false.
        skuAdapter.notifyDataSetChanged();
        if (!userTriggered) {
            FirstRushDialogHelper.showFirstRushDialog(getContext());
            UIHelper.showToast(getString(R.string.purchase_success));
            BillingDialogManager.getInstance().setRewardSecond(257);
        }
    }

    /**
     * Binds one pack per grid cell and forwards taps to the listener, which onSkusLoaded sets to
     * the fragment. As an inner class it reads the fragment's selectedSku and getString directly.
     */
    public final class SkuAdapter extends BaseBindingItem<SkuItem, ButtonListBinding2> {

        public final ItemClickListener2<SkuItem> listener;

        public SkuAdapter(ItemClickListener2<SkuItem> listener) {
            this.listener = listener;
        }

        @Override
        public final int getVariableId() {
            return 0;
        }

        @Override
        public final BindingViewHolder d(LayoutInflater inflater, ViewGroup parent) {
            return inflateItem(inflater, parent);
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.message_sku_item;
        }

        /**
         * Last parent passed to inflateItem; c reads its width and height to size each cell.
         */
        public ViewGroup parentView;

        @Override
        public final BindingViewHolder<ButtonListBinding2> inflateItem(LayoutInflater inflater, ViewGroup parent) {
            parentView = parent;
            return super.inflateItem(inflater, parent);
        }

        @Override
        public final void c(BindingViewHolder<ButtonListBinding2> holder, SkuItem item) {
            super.c(holder, item);

            holder.binding.leftIcon.setImageResource(getImgAvatar(item));

            String subtitle;
            SpannableString spannableString = null;
            // With no reward, the subtitle is just the count. Otherwise, the formatted coins_desc
            // text is coloured from one character past the count's digits to the end; a count of
            // 100 gives a span starting at index 4.
            if (item.getRewardCounts() <= 0) {
                subtitle = String.valueOf(item.getCounts());
            } else {
                subtitle = MiApp.instance.getResources().getString(R.string.coins_desc, String.valueOf(item.getCounts()), String.valueOf(item.getRewardCounts()));
                spannableString = new SpannableString(subtitle);
                spannableString.setSpan(new ForegroundColorSpan(MiApp.instance.getResources().getColor(R.color.coins_reward)), String.valueOf(item.getCounts()).length() + 1, spannableString.length(), 0);
                subtitle = spannableString.toString();
            }

            holder.binding.rightSubtitle.setText(spannableString == null ? subtitle : spannableString);
            holder.binding.actionButton.setText(item.getPrice());

            // A discount above 0 shows the save badge with a whole percentage: 0.25 becomes "25%"
            // and 0.257 truncates to "25%". A discount of -1 shows the best-offer badge, and any
            // other value hides the badge area.
            if (item.getDiscount() > 0) {
                holder.binding.rightLayout.setBackgroundResource(R.drawable.get_coins_save_sgin);
                holder.binding.rightLayout.setVisibility(View.VISIBLE);
                holder.binding.leftTitle.setVisibility(View.GONE);
                holder.binding.leftSubtitle.setVisibility(View.VISIBLE);
                holder.binding.rightTitle.setVisibility(View.VISIBLE);
                holder.binding.leftSubtitle.setText((int) (item.getDiscount() * 100) + "%");
            } else if (item.getDiscount() == -1) {
                holder.binding.rightLayout.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
                holder.binding.rightLayout.setVisibility(View.VISIBLE);
                holder.binding.leftTitle.setVisibility(View.VISIBLE);
                holder.binding.leftSubtitle.setVisibility(View.GONE);
                holder.binding.rightTitle.setVisibility(View.GONE);
            } else {
                holder.binding.rightLayout.setVisibility(View.GONE);
            }
            // Compared by reference, so only the very object stored by selectBestSku gets the
            // checked background.
            if (item == selectedSku && selectedSku != null) {
                holder.binding.leftLayout.setBackgroundResource(R.drawable.bg_round_rectangle_check);
            } else {
                holder.binding.leftLayout.setBackgroundResource(R.drawable.bg_round_rectangle_selector);
            }
            // Months from 1 to 1199 show a month text, in its singular form for 1. A value of 1200
            // or more shows lifetime, and with no months the day count is shown.
            if (item.getRewardVipMonths() > 0 || item.getRewardVipDays() > 0) {
                holder.binding.extraText.setVisibility(View.VISIBLE);
                if (item.getRewardVipMonths() > 0 && item.getRewardVipMonths() < 1200) {
                    holder.binding.extraText.setText(item.getRewardVipMonths() == 1 ?
                            getString(R.string.free_month_vip_one, item.getRewardVipMonths()) :
                            getString(R.string.free_month_vip, item.getRewardVipMonths()));
                } else if (item.getRewardVipMonths() >= 1200) {
                    holder.binding.extraText.setText(getString(R.string.free_lifetime_vip));
                } else {
                    holder.binding.extraText.setText(getString(R.string.free_days_vip, item.getRewardVipDays()));
                }
            } else {
                holder.binding.extraText.setVisibility(View.GONE);
            }
            // The cell and its price button report the same item, so either tap passes through the
            // fragment's debounce.
            holder.binding.d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
            holder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });

            // 动态设置宽高，使得一屏3列2行，间距8dp
            View itemView = holder.itemView;
            // Sizing waits until the parent has a height, so cells bound before the first layout
            // keep their layout size. Example with a 1080 by 800 px parent and 8 dp = 24 px: the
            // width is (1080 - 96 - 48) / 3 = 312 and the height is (800 - 72) / 2 = 364.
            if (parentView != null && parentView.getHeight() > 0) {
                int parentHeight = parentView.getHeight();
                int parentWidth = parentView.getWidth();
                int spacing = DeviceUtils.dpToPx(MiApp.instance, 8);
                int bottomMargin = DeviceUtils.dpToPx(MiApp.instance, 8) * 2;

                // 计算每个item的宽度
                int itemWidth = (parentWidth - spacing * (3 + 1) - bottomMargin) / 3;
                int itemHeight = (parentHeight - spacing * 3) / 2; // 3个间距，2行的情况下，每个item高度

                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
                itemView.setLayoutParams(layoutParams);
            }
        }

        private int getImgAvatar(SkuItem item) {
            // Priorities 1 to 5 pick buy_coins_1 to buy_coins_5; any other value, such as 0 or 7,
            // falls to the default and uses buy_coins_5.
            int priority = item.getPriority();
            int res;
            switch (priority - 1) {
                case 0:
                    res = R.drawable.buy_coins_1;
                    break;
                case 1:
                    res = R.drawable.buy_coins_2;
                    break;
                case 2:
                    res = R.drawable.buy_coins_3;
                    break;
                case 3:
                    res = R.drawable.buy_coins_4;
                    break;
                case 4:
                default:
                    res = R.drawable.buy_coins_5;
                    break;
            }
            return res;
        }
    }
}
