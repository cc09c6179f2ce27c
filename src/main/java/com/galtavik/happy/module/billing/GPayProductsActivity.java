/*
 * Lists the Google-billed products of one payment channel and sends a tap to the matching purchase
 * flow. setupViews reads "source" and "payment_name" from the intent, takes the matching product
 * array from PaymentChannelCache, keeps only coins-store items and binds them through MatchAdapter
 * with GPInfoItemBinder. A tap selects the product in BillingManager, then opens the subscription
 * chooser for type 1 or ConfirmPaymentActivity for type 0. While open, the screen animates the
 * coin balance on account changes, shows the current discount and closes on payment-result
 * broadcasts; onDestroy removes the listener, animator and receiver.
 */
package com.galtavik.happy.module.billing;

import android.animation.Animator;
import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.PayTMProductsBinding;
import com.galtavik.happy.module.account.AccountChangeListener;
import com.galtavik.happy.module.account.AccountInfoNotifier;
import com.galtavik.happy.module.account.CoinBalanceHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.PaymentBroadcastHelper;
import com.galtavik.happy.module.bi.SkuPlacement;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannelCache;
import com.galtavik.happy.module.live.IntentHelper;
import com.galtavik.happy.module.track.EventTracker;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import adapter.MatchAdapter;
import com.galtavik.happy.utility.BalanceAnimator;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GPayProductsActivity extends MiVideoChatActivity<PayTMProductsBinding> implements View.OnClickListener, AccountChangeListener {

    /**
     * The product is selected in BillingManager before branching, so both flows see it; types
     * other than 0 and 1 only select.
     */
    private ItemClickListener<VCProto.GPInfo> itemListener = new ItemClickListener<VCProto.GPInfo>() {
        @Override
        public void onItemClick(@NonNull View v, @NonNull VCProto.GPInfo data, int position) {
            BillingManager.getInstance().selectProduct("google", data);
            switch (data.type) {
                case 1:
                    new SubChooseDialogFragment().setSubscription(paymentName).setGoogleSku(data).show(getSupportFragmentManager(), "SubChooseDialogFragment");
                    break;
                case 0:
                    // Product details travel under "extra_bundle", with "type" set to "google" and
                    // the product under "info"; source goes as its own extra.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "google");
                    bundle.putSerializable("info", data);

                    Intent intent = new Intent(GPayProductsActivity.this, ConfirmPaymentActivity.class);
                    intent.putExtra("extra_bundle", bundle);
                    intent.putExtra("source", source);
                    startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Both come from the intent in setupViews; paymentName also picks the product array, names the
     * subscription and tags the show event.
     */
    String paymentName, source;
    private Animator priceAnimator;
    /**
     * Makes the products-show event fire once per instance, however many times the screen resumes.
     */
    private boolean analyticsSent;

    /**
     * Puts the two extras that setupViews reads back.
     */
    public static void start(Context context, String source, String paymentName) {
        Intent intent = new Intent(context, GPayProductsActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("payment_name", paymentName);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.az;
    }

    @Override
    public final void setupViews() {
        UIHelper.fixStatusBar(binding.toolbarLayout.toolbar);
        source = getIntent().getStringExtra("source");
        paymentName = getIntent().getStringExtra("payment_name");

        binding.toolbarLayout.tvTitle.setText(R.string.s6);
        binding.toolbarLayout.ivBack.setOnClickListener(this);
        binding.toolbarLayout.ivRight.setVisibility(View.INVISIBLE);
        binding.toolbarLayout.ivBack.setImageResource(R.drawable.a23);
        binding.toolbarLayout.tvTitle.setTextColor(getResources().getColor(R.color.ah));
        binding.toolbarLayout.toolbar.setBackgroundColor(getResources().getColor(R.color.h3));
        // The first balance is written directly; later account changes animate it through
        // onChange.
        animateCoins(false);
        // Registered here and removed in onDestroy.
        AccountInfoNotifier.getInstance().addListener(this);
        PaymentBroadcastHelper.getInstance().register(closeReceiver);

        RecyclerView recyclerView = binding.recyclerView;
        MatchAdapter adapter = new MatchAdapter(new ArrayList<>());

        adapter.register(VCProto.GPInfo.class, new GPInfoItemBinder(itemListener));
        List<Object> itemList = new ArrayList<>();
        // Uses whatever channel response is cached; with none, or an unknown payment name, the
        // list stays empty.
        VCProto.NewPaymentChannelsResponse channels = PaymentChannelCache.getInstance().channels;
        if (channels != null) {
            switch (paymentName) {
                case "gpay":
                    itemList.addAll(filterCoinsStore(channels.gpayInfos));
                    break;
                case "krediKarti":
                    itemList.addAll(filterCoinsStore(channels.gpayKredis));
                    break;
                case "mobilOdeme":
                    itemList.addAll(filterCoinsStore(channels.gpayMobilOdemes));
                    break;
                case "havale":
                    itemList.addAll(filterCoinsStore(channels.gpayHavales));
                    break;
            }
        }
        adapter.setItems(itemList);
        recyclerView.setAdapter(adapter);

        // Tied to this activity's lifecycle; null is ignored, zero or below hides the label, and
        // 20 shows "20%" formatted into R.string.ty.
        BillingManager.getInstance().discountPercent
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer discount) {
                        if (discount != null) {
                            if (discount <= 0) {
                                binding.tvDiscount.setVisibility(View.GONE);
                            } else {
                                binding.tvDiscount.setVisibility(View.VISIBLE);
                                binding.tvDiscount.setText(getResources().getString(R.string.ty, discount + "%"));
                            }
                        }
                    }
                });
    }

    /**
     * Groups the products by placement in a map, then returns only the coins-store group in input
     * order. For placements [coins store, other, coins store] the first and third items come back;
     * an empty array or no coins-store entries gives an empty list.
     */
    private static List<VCProto.GPInfo> filterCoinsStore(VCProto.GPInfo[] gpInfos) {

        Map<String, List<VCProto.GPInfo>> map = new HashMap<>();
        for (VCProto.GPInfo gpInfo : gpInfos) {
            List<VCProto.GPInfo> gpInfoList = map.get(gpInfo.placement);
            if (gpInfoList == null) {
                gpInfoList = new ArrayList<>();
                gpInfoList.add(gpInfo);
                map.put(gpInfo.placement, gpInfoList);
            } else {
                gpInfoList.add(gpInfo);
            }
        }
        List<VCProto.GPInfo> coinsStore = map.get(SkuPlacement.COINS_STORE.value);
        return coinsStore != null ? coinsStore : new ArrayList<>();
    }

    /**
     * With animate true, any running animator is cancelled and a new one animates tvCoins to the
     * current balance; BalanceAnimator may return null, in which case nothing starts. With false,
     * the balance is set on the binding at once.
     */
    private void animateCoins(boolean animate) {
        if (animate) {
            IntentHelper.cancel(priceAnimator);
            priceAnimator = BalanceAnimator.create(binding.tvCoins, CoinBalanceHelper.getGemsBalance(CoinBalanceHelper.getInstance().getAccountInfo()));
            if (priceAnimator != null) {
                priceAnimator.start();
            }
        } else {
            binding.setCoins(CoinBalanceHelper.getGemsBalance(CoinBalanceHelper.getInstance().getAccountInfo()));
        }
    }

    /**
     * Ignores broadcasts that are not payment results, and closes this list when the result's
     * "type" is not "google".
     */
    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getBundleExtra("extra_bundle");
            if (!PaymentBroadcastHelper.getInstance().isPaymentResult(intent)) {
                return;
            }
            String type = extras.getString("type");
            if (!TextUtils.equals(type, "google")
                    && (!TextUtils.equals(source, "buy_coins")
                    || !TextUtils.equals(source, "vip_subscribe"))) {
                finish();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Set before logging, so the event is sent on the first resume only.
        if (!analyticsSent) {
            analyticsSent = true;
            EventTracker.logPaymentProductsShow(paymentName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountInfoNotifier.getInstance().removeListener(this);
        IntentHelper.cancel(priceAnimator);
        PaymentBroadcastHelper.getInstance().unregister(closeReceiver);
    }

    /**
     * Every account change animates the balance to its new value.
     */
    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        animateCoins(true);
    }

    @Override
    public void onClick(View v) {
        // Only a view with id R.id.lq closes the screen.
        if (v.getId() == R.id.lq) {
            finish();
        }
    }

}
