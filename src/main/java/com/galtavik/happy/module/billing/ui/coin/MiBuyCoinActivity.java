/*
 * init wires three sources of balance updates into the header: the account listener, a broadcast
 * from payments finished elsewhere, and verification results. Each of them ends in onChange, which
 * re-reads the balance from AccountHelper. Products arrive asynchronously in onSkusLoaded, which
 * rebuilds the shared skuItems list that CoinAdapter reads by position. Everything registered in
 * init is undone in onDestroy, which also calls requestReward as the store closes.
 */
package com.galtavik.happy.module.billing.ui.coin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.coin.item.BuyCoinsView;
import com.galtavik.happy.module.billing.util.RewardManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import account.AccountHelper;
import account.AccountInfoListener;
import account.SessionManager;
import app.analytics.AnalyticsEvents;
import app.billing.vip.SkuClickListener;
import app.databinding.ChatHeaderBinding3;
import app.store.EventParams;
import app.store.RechargeSource;
import billing.payment.BillingCallback;
import billing.payment.BillingHelper;
import purchase.PurchaseInfo;

/**
 * The coin store: the coin packages the store placement sells (the first-recharge offer first
 * while it runs), bought through the billing helper's payment channels. The header shows the coin
 * balance and follows the account; a payment finished on another screen refreshes it.
 */
public class MiBuyCoinActivity extends MiVideoChatActivity<ChatHeaderBinding3>
        implements BillingCallback, SkuClickListener, AccountInfoListener {
    /** Minimum gap between two purchase taps, in milliseconds. */
    public static final int CLICK_INTERVAL_MS = 1000;

    /**
     * This is the billing.payment helper; the fully qualified BillingHelper used below is a
     * different class, used for the result broadcast.
     */
    public BillingHelper presenter;
    /**
     * onSkusLoaded fills this list and CoinAdapter reads it by position; each rebuild is followed
     * by a full notify.
     */
    public final List<SkuItem> skuItems = new ArrayList<>();
    public final CoinAdapter adapter = new CoinAdapter();
    /**
     * It starts at 0, so the first tap always passes the interval check.
     */
    public long lastClickTime;
    public String source;
    public String root;

    public final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (com.galtavik.happy.module.billing.util.BillingHelper.isSuccessResult(intent)) {
                // Only a success result triggers a refresh; other broadcasts are ignored.
                SessionManager.getInstance().fetchAccountInfo(null);
            }
        }
    };

    public static void start(Context context, String source, String root) {
        Intent intent = new Intent(context, MiBuyCoinActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        // Starting an activity from a non-activity context, such as an application context,
        // requires a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_coins;
    }

    @Override
    public void init() {
        source = getIntent().getStringExtra("source");
        root = getIntent().getStringExtra("root");
        binding.header.setTargetName(getString(R.string.buy_coins));
        binding.header.setCoins(AccountHelper.getInstance().getGemsBalance());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The countdown registers with the reward manager here and is removed in onDestroy.
        RewardManager.getInstance().addListener(binding.countDown);
        binding.countDown.setPageSource("buy_coins");
        binding.countDown.onStartTime();

        EventParams.Builder paramsBuilder = new EventParams.Builder();
        paramsBuilder.source = source;
        paramsBuilder.root = root;
        paramsBuilder.activityName = getClass().getSimpleName();
        BillingHelper.Builder builder = BillingHelper.newBuilder();
        builder.context = this;
        builder.callback = this;
        builder.fragmentManager = getSupportFragmentManager();
        builder.params = new EventParams(paramsBuilder);
        presenter = builder.build();
        presenter.init();

        SessionManager.getInstance().addAccountListener(this);
        // the balance as the server has it now (coins won or paid elsewhere), through onChange
        SessionManager.getInstance().fetchAccountInfo(null);
        com.galtavik.happy.module.billing.util.BillingHelper.registerReceiver(resultReceiver);
        AnalyticsEvents.trackSourceEvent("event_coins_store_show", source);
    }

    @Override
    public void onSkusLoaded(Map<Integer, List<SkuItem>> skuMap) {
        List<SkuItem> coins = skuMap.get(RechargeSource.COINS_STORE.getValue());
        // Without a coin-store list the previous rows stay as they were.
        if (coins == null) {
            return;
        }
        skuItems.clear();
        List<SkuItem> firstRecharge = skuMap.get(RechargeSource.FIRST_RECHARGE.getValue());
        // The first-recharge offer is listed only while the reward countdown runs.
        if (firstRecharge != null && RewardManager.getInstance().running) {
            for (SkuItem item : firstRecharge) {
                // Each item is retagged with the list it is shown under, overriding the server's
                // placement; one offer and five packages give six rows, with the offer at position
                // 0.
                item.setSkuPlacement(RechargeSource.FIRST_RECHARGE);
                skuItems.add(item);
            }
        }
        for (SkuItem item : coins) {
            item.setSkuPlacement(RechargeSource.COINS_STORE);
            skuItems.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSkuClick(SkuItem item) {
        // Taps less than a second apart are dropped. With the last accepted tap at 5000 ms, a tap
        // at 5600 is ignored and does not move lastClickTime, so 6000 is the next tap that passes.
        // abs also drops a tap when the clock has moved back by less than the interval.
        if (Math.abs(System.currentTimeMillis() - lastClickTime) < CLICK_INTERVAL_MS) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (presenter != null) {
            presenter.purchase(item);
        }
    }

    @Override
    public void onVerifyResult(VCProto.IABVerifyResponse result, boolean paySucceed, PurchaseInfo skuType,
            Purchase purchase) {
        // A verified purchase comes back with the account; saving it (done by the channel) moves
        // the balance shown through onChange.
        if (result != null && result.accountInfo != null) {
            onChange(result.accountInfo);
        }
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        if (binding != null) {
            // The argument is not read; the header always shows AccountHelper's current balance.
            binding.header.setCoins(AccountHelper.getInstance().getGemsBalance());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown is rechecked each time the screen returns to the foreground.
        binding.countDown.checkNeedShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.countDown.removeRegister();
        SessionManager.getInstance().removeAccountListener(this);
        com.galtavik.happy.module.billing.util.BillingHelper.unregisterReceiver(resultReceiver);
        if (presenter != null) {
            presenter.release();
        }
        RewardManager.getInstance().requestReward();
    }

    /** One BuyCoinsView card a coin package. */
    public final class CoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass; each card gets the
            // activity as its click listener.
            return new RecyclerView.ViewHolder(new BuyCoinsView(parent.getContext(), MiBuyCoinActivity.this)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((BuyCoinsView) holder.itemView).bindDataByPosition(skuItems.get(position), position);
        }

        @Override
        public int getItemCount() {
            return skuItems.size();
        }
    }
}
