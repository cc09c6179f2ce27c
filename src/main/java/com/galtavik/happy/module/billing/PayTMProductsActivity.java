/*
 * Lists PayTM coin-store products from the cached payment-channel response and starts each
 * purchase through the shared BillingManager2 singleton, which this activity configures with
 * source, root, itself as payment listener and itself as activity. BillingManager2 reports its
 * overlay through onOverlayShow and onOverlayHide, which toggle the loading view and a flag that
 * blocks further taps. The coin balance, a discount badge fed by BillingManager.discountPercent
 * and a payment broadcast receiver keep the screen current; onDestroy releases BillingManager2,
 * removes the account listener, cancels the coin animation and unregisters the receiver.
 */
package com.galtavik.happy.module.billing;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ActivityPayTmProductsBinding;
import com.galtavik.happy.module.account.AccountHelper;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.OnAccountChangeListener;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.PaymentBroadcastManager;
import com.galtavik.happy.module.bi.SkuPlacement;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannelManager;
import com.galtavik.happy.module.live.LiveUtils;
import com.galtavik.happy.module.track.TrackHelper;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import adapter.MatchAdapter;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewAnimUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PayTM对应的商品列表 {@link VCProto.NewPaymentChannelsResponse}
 */
public class PayTMProductsActivity extends MiVideoChatActivity<ActivityPayTmProductsBinding> implements View.OnClickListener, BillingManager2.PayTMPaymentListener, OnAccountChangeListener {
    /**
     * True between onOverlayShow and onOverlayHide; item taps are ignored while it is set.
     */
    private boolean overlayShown;
    /**
     * Current coin count animation, cancelled before a new one starts and in onDestroy.
     */
    private Animator animator;

    /**
     * Both values are copied onto BillingManager2 in setupViews and used by its purchase flow.
     */
    public static void start(Context context, String source, String root) {
        Intent intent = new Intent(context, PayTMProductsActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.az;
    }

    /**
     * Read from the launch intent; either is null if the caller left that extra out.
     */
    private String source;
    private String root;

    @Override
    public final void setupViews() {
        source = getIntent().getStringExtra("source");
        root = getIntent().getStringExtra("root");
        binding.titleBar.tvTitle.setText(R.string.s6);
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.titleBar.ivAction.setVisibility(View.INVISIBLE);
        binding.titleBar.tvTitle.setTextColor(getResources().getColor(R.color.ah));
        binding.titleBar.ivBack.setImageResource(R.drawable.a23);
        binding.titleBar.titleLayout.setBackgroundColor(getResources().getColor(R.color.h3));
        UIHelper.fixStatusBar(binding.titleBar.titleLayout);

        updatePriceAnimation(false);
        AccountManager.getInstance().addListener((OnAccountChangeListener) this);

        PaymentBroadcastManager.getInstance();
        PaymentBroadcastManager.register(payResultReceiver);

        final RecyclerView recyclerView = binding.rvProducts;
        MatchAdapter adapter = new MatchAdapter(new ArrayList());
        adapter.register(VCProto.PTMPyInfo.class, new PayTMProductBinder(itemClickListener));
        List<Object> list = new ArrayList<>();
        // Only the cached channel response is used; rows are the COINS_STORE products, and the
        // list stays empty when the response, its PayTM array or that placement is missing.
        VCProto.NewPaymentChannelsResponse res = PaymentChannelManager.getInstance().paymentChannels;
        if (res != null && res.paytmPayInfo != null && res.paytmPayInfo.length > 0) {
            List<VCProto.PTMPyInfo> coinsProducts = filterCoinsProducts(res.paytmPayInfo);
            if (coinsProducts != null)
                list.addAll(coinsProducts);
        }

        adapter.setItems(list);
        recyclerView.setAdapter(adapter);
        // BillingManager2 is a shared singleton, so these assignments replace whatever screen
        // configured it before; release in onDestroy is the matching teardown.
        BillingManager2 billingManager = BillingManager2.getInstance();
        billingManager.source = source;
        billingManager.root = root;
        billingManager.paymentListener = this;
        billingManager.activity = this;

        TrackHelper.trackEvent("event_paytm_products_page_show");

        // Discount changes are observed with this activity as lifecycle owner and drive the badge
        // through onPurchaseDiscountChanged.
        BillingManager.getInstance().discountPercent.observe(this, this::onPurchaseDiscountChanged);
    }

    private ItemClickListener2<VCProto.PTMPyInfo> itemClickListener = new ItemClickListener2<VCProto.PTMPyInfo>() {
        @Override
        public void onItemClick(VCProto.PTMPyInfo product) {
            // No purchase starts while the BillingManager2 overlay is up.
            if (overlayShown) return;
            TrackHelper.trackPayTmProductClick(product.sku);
            // The purchase runs with the source, root and listener set on BillingManager2 in
            // setupViews.
            BillingManager2.getInstance().purchase(product.sku, product.price, product.description);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountManager.getInstance().removeListener((OnAccountChangeListener) this);

        LiveUtils.cancelAnimator(animator);

        // Must run on destroy so the singleton drops its link to this activity.
        BillingManager2.getInstance().release();
        PaymentBroadcastManager.getInstance();
        PaymentBroadcastManager.unregister(payResultReceiver);
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        updatePriceAnimation(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lq:
                finish();
                break;
        }
    }

    /**
     * Groups products by placement, keeping input order inside each group, and returns only the
     * COINS_STORE group. For placements [coins, vip, coins] the result is [p0, p2]; if no product
     * has that placement the method returns null, which the caller checks.
     */
    private static List<VCProto.PTMPyInfo> filterCoinsProducts(VCProto.PTMPyInfo[] arr) {
        Map<String, List<VCProto.PTMPyInfo>> map = new HashMap<>();
        for (VCProto.PTMPyInfo p : arr) {
            List<VCProto.PTMPyInfo> list = map.get(p.placement);

            if (list == null) {
                list = new ArrayList<>();
                list.add(p);
                map.put(p.placement, list);
            } else {
                list.add(p);
            }
        }

        return map.get(SkuPlacement.COINS_STORE.value); //只返回金币商店的商品
    }

    /**
     * A null value leaves the badge unchanged, zero or below hides it, and a positive value such
     * as 15 is shown as "15%" through string ty.
     */
    private void onPurchaseDiscountChanged(Integer discount) {
        if (discount != null) {
            if (discount <= 0) {
                binding.tvDiscount.setVisibility(View.GONE);
            } else {
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscount.setText(getResources().getString(R.string.ty, discount + "%"));
            }
        }
    }

    /**
     * Closes this screen when a successful payment broadcast arrives whose extra bundle type is
     * not "google"; registered in setupViews and unregistered in onDestroy.
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getBundleExtra("extra_bundle");
            PaymentBroadcastManager.getInstance();
            if (PaymentBroadcastManager.isPaySuccess(intent) && !TextUtils.equals(extras.getString("type"), "google")
                    && (!TextUtils.equals(source, "buy_coins") || !TextUtils.equals(source, "vip_subscribe")))
                finish();
        }
    };

    /**
     * With animated true, the previous coin animation is cancelled before a new one starts on
     * tvCoins, and a null animator starts nothing; with false, the balance is set directly through
     * the binding.
     */
    private void updatePriceAnimation(boolean animated) {
        if (animated) {
            LiveUtils.cancelAnimator(animator);
            AccountHelper.getInstance();
            animator = ViewAnimUtils.animateCoins(binding.tvCoins, AccountHelper.formatCoins(AccountHelper.getCoins()));
            if (animator != null) animator.start();
        } else {
            AccountHelper.getInstance();
            binding.setCoins(AccountHelper.formatCoins(AccountHelper.getCoins()));
        }
    }

    @Override
    public final void onOverlayShow() {
        overlayShown = true;
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onOverlayHide() {
        overlayShown = false;
        binding.loadingView.setVisibility(View.GONE);
    }

}
