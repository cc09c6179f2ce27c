/*
 * Shows the VIP subscription page as a list: a VIP or non-VIP header row, one price row per active
 * subscription SKU, then a notice row. init wires the adapter and builds a billing helper with
 * this activity as its callback, and onSkusLoaded fills the adapter from the SUBSCRIBE group.
 * Price rows report clicks to onSkuClick, which starts a purchase. A verified purchase or a
 * success broadcast shows the success animation overlay. onDestroy undoes each registration made
 * in init: the receiver, the register view, the billing helper and the call listener.
 */
package com.galtavik.happy.module.billing.ui.vip;

import app.databinding.ActivityBillingBinding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.vip.item.NotVipView;
import com.galtavik.happy.module.billing.ui.vip.item.NoticeView;
import com.galtavik.happy.module.billing.ui.vip.item.PriceView;
import com.galtavik.happy.module.billing.ui.vip.item.VipView;
import com.galtavik.happy.module.billing.util.BillingHelper;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.module.billing.util.VipSuccessAnimator;
import com.galtavik.happy.module.dialog.FirstRushDialogHelper;
import com.galtavik.happy.module.home.CallRecordManager;
import com.galtavik.happy.utility.UIHelper;
import account.AccountHelper;
import app.analytics.AnalyticsEvents;
import app.billing.vip.SkuClickListener;
import billing.payment.BillingCallback;

import purchase.PurchaseInfo;
import recycler.BaseRecyclerAdapter;
import app.recycler.BaseViewHolder;
import app.store.EventParams;
import app.store.RechargeSource;
import app.billing.VerifyApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MiBillingActivity extends MiVideoChatActivity<ActivityBillingBinding> implements BillingCallback, SkuClickListener, CallRecordManager.CallEventListener {
    public static final int DEFAULT_ITEM_INDEX = 0;
    public billing.payment.BillingHelper presenter;
    public VipSuccessAnimator successAnimator;
    public BillingAdapter adapter;
    /**
     * On a success broadcast whose bundle type is not "google", shows the overlay and disables
     * every list item, header included, before redrawing the list; verified purchases reach the
     * overlay through onVerifyResult instead.
     */
    public final BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("extra_bundle");
            if (BillingHelper.getInstance().isSuccessResult(intent) && !TextUtils.equals(bundle.getString("type"), "google")) {
                binding.successView.setVisibility(View.VISIBLE);
                successAnimator.loadInto(binding.successAnimView);
                List<VipItem> temp = adapter.items;
                for (int i = 0; i < temp.size(); i++) {
                    temp.get(i).enabled = false;
                }
                adapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Together with lastClickTime this throttles SKU clicks to at most one purchase per second.
     */
    public final int clickIntervalMs = 1000;
    public long lastClickTime = 0L;

    public MiBillingActivity() {
    }

    @Override
    public final boolean isEventConsumed() {
        return true;
    }

    @Override
    public final void init() {
        adapter = new BillingAdapter();
        UIHelper.fixStatusBar(binding.toolbar);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.toolbar.setTargetName(getResources().getString(R.string.billing_title));
        billing.payment.BillingHelper.Builder config = billing.payment.BillingHelper.newBuilder();
        config.callback = this;
        config.context = MiBillingActivity.this;
        config.fragmentManager = this.getSupportFragmentManager();
        EventParams.Builder builder = new EventParams.Builder();
        builder.source = "vip_subscribe";
        builder.activityName = getClass().getSimpleName();
        config.params = new EventParams(builder);
        presenter = config.build();
        presenter.init();
        // The source extra may be absent; it is put into the page-show event as is.
        String source = this.getIntent().getStringExtra("source");
        app.params.EventParams params = AnalyticsEvents.newCommonParams();
        params.put("source", source);
        AnalyticsEvents.sendEvent("event_vip_page_show", params);
        // Paired with unregisterReceiver in onDestroy.
        BillingHelper.getInstance().registerReceiver(this.billingReceiver);
        successAnimator = new VipSuccessAnimator();
        // Closing the overlay shows the first-rush dialog, hides the overlay and stops the
        // animation only if a controller was created.
        binding.successClose.setOnClickListener(view -> {
            FirstRushDialogHelper.showFirstRushDialog(this);

            binding.successView.setVisibility(View.GONE);
            if (successAnimator.animationController != null) {
                successAnimator.animationController.stop();
            }
        });
        // Paired with listeners.remove(this) in onDestroy; the register view is likewise undone
        // there by removeRegister().
        CallRecordManager.getInstance().addListener(this);
        RewardManager.getInstance().addListener(binding.registerView);
        binding.registerView.setPageSource("vip");
        binding.registerView.onStartTime();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checked on every resume, not only at creation.
        binding.registerView.checkNeedShow();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_billing;
    }

    @Override
    public final void onSkuClick(SkuItem item) {
        // Only accepted clicks update lastClickTime, so the window runs from the last purchase
        // started: clicks at 10000 and 10600 ms give 600 < 1000 and the second is dropped; one at
        // 11000 ms passes. Math.abs also lets a clock set backwards through once the gap reaches a
        // second.
        if (Math.abs(System.currentTimeMillis() - lastClickTime) >= clickIntervalMs) {
            lastClickTime = System.currentTimeMillis();
            if (this.presenter != null) {
                this.presenter.purchase(item);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingHelper.getInstance().unregisterReceiver(this.billingReceiver);
        binding.registerView.removeRegister();
        if (this.presenter != null) {
            this.presenter.release();
        }
        CallRecordManager.getInstance().listeners.remove(this);
        // Runs when the page is destroyed, after the billing helper has been released.
        RewardManager.getInstance().requestReward();
    }

    @Override
    public final void onVerifyResult(VCProto.IABVerifyResponse responseStatus, boolean userCancel, PurchaseInfo purchaseInfo, Purchase purchase) {
        // The overlay shows only for a verified, not cancelled purchase with a non-null record;
        // failures leave the page unchanged.
        if (VerifyApi.isVerifySuccess(responseStatus) && !userCancel && purchase != null) {
            binding.successView.setVisibility(View.VISIBLE);
            successAnimator.loadInto(binding.successAnimView);
        }
    }

    @Override
    public final void onSkusLoaded(Map<Integer, List<SkuItem>> skuGroupMap) {
        List<SkuItem> skus = skuGroupMap.get(RechargeSource.SUBSCRIBE.getValue());
        if (skus != null && skus.size() > 0) {
            ArrayList<VipItem> items = new ArrayList<>();
            if (AccountHelper.getInstance().isLifetimeVip()) {
                for (int i = 0; i < skus.size(); i++) {
                    if (skus.get(i).isActive()) {
                        skus.get(i).setSkuPlacement(RechargeSource.SUBSCRIBE);
                        items.add(new VipItem(skus.get(i), false));
                    }
                }
                items.add(0, new VipItem());
                adapter.setItems(items);
                return;
            }
            for (int i = 0; i < skus.size(); i++) {
                SkuItem item = skus.get(i);
                if (item.isActive()) {
                    item.setSkuPlacement(RechargeSource.SUBSCRIBE);
                    items.add(new VipItem(item, true));
                }
            }
            items.add(0, new VipItem());
            adapter.setItems(items);
        }
    }

    /**
     * View types: 0 VIP header, 1 non-VIP header, 2 price row, 3 notice row.
     */
    public final class BillingAdapter extends BaseRecyclerAdapter {

        @Override
        public int getItemCount() {
            // one extra row for the notice at the end
            return items.isEmpty() ? 0 : (items.size() + 1);
        }

        /**
         * For items of size 3, position 0 is a header, 1 and 2 are price rows, and 3, one past the
         * list, is the notice.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                // The header type follows the account's current VIP state whenever a type is asked
                // for, not the state when the items were loaded.
                if (AccountHelper.getInstance().isVip()) {
                    return 0;
                } else {
                    return 1;
                }
            } else if (position == items.size()) {
                return 3;
            } else {
                return 2;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new BaseViewHolder(new VipView(parent.getContext()));
            } else if (viewType == 1) {
                return new BaseViewHolder(new NotVipView(parent.getContext()));
            } else if (viewType == 3) {
                return new BaseViewHolder(new NoticeView(parent.getContext()));
            } else {
                // The activity is passed as the row's SKU click listener, so a tap ends in
                // onSkuClick.
                PriceView priceView = new PriceView(parent.getContext(), MiBillingActivity.this);
                return new BaseViewHolder(priceView);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Headers are bound with null, and the notice row is not bound at all.
            View view = ((BaseViewHolder) holder).itemView;
            if (view instanceof PriceView) {
                // Position indexes items directly, because the header placeholder fills index 0.
                VipItem vipItem = ((VipItem) items.get(position));
                ((PriceView) view).bindData(vipItem);
            } else if (view instanceof NotVipView) {
                ((NotVipView) view).bindData(null);
            } else if (view instanceof VipView) {
                ((VipView) view).bindData(null);
            }

        }
    }
}
