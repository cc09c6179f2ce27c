/*
 * Shows the Coda Pay product list taken from the cached payment-channel response, creates an order
 * on the server when a product is tapped and opens the web payment screen with the returned link.
 * setupViews builds the list, binds the coin balance, and registers a payment broadcast receiver
 * and an account listener; onDestroy unregisters both and cancels any coin animation. The loading
 * view also works as a lock: it is shown when an order request starts, hidden in both the success
 * and error callbacks, and taps are ignored while it is visible.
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
import com.galtavik.happy.databinding.ActivityCodaPayProductsBinding;
import com.galtavik.happy.databinding.ItemCodaPayProductBinding;
import com.galtavik.happy.module.account.AccountHelper;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.OnAccountChangeListener;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.PaymentBroadcastManager;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannelManager;
import com.galtavik.happy.module.live.LiveUtils;
import com.galtavik.happy.module.track.TrackHelper;
import com.galtavik.happy.support.rx.RxUtils;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import adapter.MatchAdapter;
import com.galtavik.happy.utility.ViewAnimUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Coda Pay对应的商品列表 {@link VCProto.NewPaymentChannelsResponse}
 */
public class MiCodaPayProductsActivity extends MiVideoChatActivity<ActivityCodaPayProductsBinding> implements View.OnClickListener, OnAccountChangeListener {
    /**
     * Caller's source tag, read in setupViews and passed to every tracking call and to the web
     * payment extras.
     */
    private String source;
    /**
     * Current coin count animation, kept so that a later balance change or onDestroy can cancel it
     * first.
     */
    private Animator animator;
    /**
     * Country code read from the intent; here it is used only as a tracking parameter.
     */
    private String mRoot;

    /**
     * Callers supply only source; country_code is always written as an empty string here, and
     * setupViews reads it back into mRoot.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, MiCodaPayProductsActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("country_code", "");
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ai;
    }

    @Override
    public final void setupViews() {
        source = LiveUtils.getSource(getIntent());
        mRoot = LiveUtils.getStringExtra(getIntent(), "country_code");

        binding.titleBar.tvTitle.setText(R.string.s6);
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.titleBar.ivAction.setVisibility(View.INVISIBLE);
        binding.titleBar.tvTitle.setTextColor(getResources().getColor(R.color.ah));
        binding.titleBar.ivBack.setImageResource(R.drawable.a23);
        binding.titleBar.titleLayout.setBackgroundColor(getResources().getColor(R.color.h3));

        final RecyclerView recyclerView = binding.rvProducts;
        MatchAdapter adapter = new MatchAdapter(new ArrayList());
        adapter.register(VCProto.CodaPInfo.class, new CodaPayProductAdapter(itemClickListener));
        List<Object> list = new ArrayList<>();


        // Products come only from the already-loaded PaymentChannelManager response and nothing is
        // fetched here, so a null response or an empty codaPayInfos array leaves the list empty.
        VCProto.NewPaymentChannelsResponse res = PaymentChannelManager.getInstance().paymentChannels;
        if (res != null && res.codaPayInfos != null && res.codaPayInfos.length > 0) {
            list.addAll(Arrays.asList(res.codaPayInfos));
        }

        adapter.setItems(list);
        recyclerView.setAdapter(adapter);

        // The first balance is bound without animation; later account changes animate it through
        // onChange.
        updatePriceAnimation(false);

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this screen.
        PaymentBroadcastManager.getInstance();
        PaymentBroadcastManager.register(payResultReceiver);

        AccountManager.getInstance().addListener((OnAccountChangeListener) this);

        // The reported count is the number of Coda rows actually shown, for example 0 when the
        // channel response had none.
        TrackHelper.trackProductsPageShow("event_coda_products_page_show", source, mRoot, binding.rvProducts.getAdapter().getItemCount());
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
     * Passed to every row binder; a tap on any row ends up here through
     * CodaPayProductAdapter.notifyItemClick.
     */
    private ItemClickListener2<VCProto.CodaPInfo> itemClickListener = new ItemClickListener2<VCProto.CodaPInfo>() {
        @Override
        public void onItemClick(VCProto.CodaPInfo data) {
            // A visible loading view means an order request is still in flight, so a second tap
            // cannot create a duplicate order.
            if (binding.loadingView.getVisibility() == View.VISIBLE) return;
            ViewAnimUtils.setLoadingVisible(binding.loadingView, true);
            final VCProto.CodaPInfo product = data;

            // The request carries SKU type, price, currency and SKU id, and its result goes to
            // onOrderCreated or onOrderError, both of which hide the loading view again.
            RxUtils.subscribe(ApiProvider.requestCodaPayOrder(RequestParams.create()
                            .put("type", product.iabSku.type)
                            .put("price", product.price)
                            .put("currency", product.currency)
                            .put("product_id", product.iabSku.sku))
                    , response -> onOrderCreated(product, response)
                    , throwable -> onOrderError(product, throwable));

            // Click tracking runs as soon as the request is subscribed, not after its result
            // arrives.
            TrackHelper.trackCodaProductClick(data, source, mRoot);
        }
    };

    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getBundleExtra("extra_bundle");
            PaymentBroadcastManager.getInstance();
            // Closes this screen when the broadcast reports a successful payment whose extra
            // bundle type is not "google".
            if (PaymentBroadcastManager.isPaySuccess(intent) && !TextUtils.equals(extras.getString("type"), "google")
                    && (!TextUtils.equals(source, "buy_coins") || !TextUtils.equals(source, "vip_subscribe")))
                finish();
        }
    };

    /**
     * Only a non-null response with status 1 opens the web payment screen; any other status just
     * hides the loading view. The order result is tracked in every case, including a null
     * response.
     */
    private void onOrderCreated(VCProto.CodaPInfo product, VCProto.CPayCreateOrderResponse response) throws Exception {
        ViewAnimUtils.setLoadingVisible(binding.loadingView, false);
        if (response != null) {
            if (response.status == 1) {
                Bundle extras = new Bundle();
                extras.putString("EXTRA_URL", response.link);
                extras.putString("sku", product.iabSku.sku);
                extras.putString("extra_order_id", response.orderId);
                extras.putString("source", source);
                extras.putString("extra_currency", product.currency);
                // The price goes out as the decimal string of product.price, e.g. 99000 becomes
                // "99000".
                extras.putString("extra_price_micros", String.valueOf(product.price));
                extras.putString("extra_payment", "CODA");
                MiCoDaWebPayActivity.start(this, extras);
            }
        }
        TrackHelper.trackCodaOrderResult(response, source, product.iabSku.sku, "");
    }

    /**
     * A failed request hides the loading view and is tracked as a null response with the exception
     * message as the reason.
     */
    private void onOrderError(VCProto.CodaPInfo product, Throwable throwable) throws Exception {
        ViewAnimUtils.setLoadingVisible(binding.loadingView, false);
        TrackHelper.trackCodaOrderResult((VCProto.CPayCreateOrderResponse) null, source, product.iabSku.sku, throwable.getMessage());
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        updatePriceAnimation(true);
    }

    /**
     * With animated true, any running coin animation is cancelled before a new one starts on
     * tvCoins, so two animations never update the text at once; animateCoins may return null, and
     * then nothing starts. With false, the formatted balance is set directly through the data
     * binding.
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
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in setupViews; leaving the listener or receiver in place
        // would keep calling into this destroyed activity.
        AccountManager.getInstance().removeListener((OnAccountChangeListener) this);

        LiveUtils.cancelAnimator(animator);
        PaymentBroadcastManager.getInstance();
        PaymentBroadcastManager.unregister(payResultReceiver);
    }

    /**
     * Row binder for CodaPInfo items: the row binding gets this binder as its handler and the
     * product as its data, and notifyItemClick forwards the tapped product to the listener given
     * at construction.
     */
    public final class CodaPayProductAdapter extends BaseBindingItem<VCProto.CodaPInfo, ItemCodaPayProductBinding> {

        private ItemClickListener2<VCProto.CodaPInfo> clickListener;

        public CodaPayProductAdapter(ItemClickListener2<VCProto.CodaPInfo> clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public final void bindData(BindingViewHolder<ItemCodaPayProductBinding> holder, VCProto.CodaPInfo data) {
            super.bindData(holder, data);
            holder.binding.setHandler(this);
            holder.binding.setProduct(data);
        }

        /**
         * Called from the row layout through the handler; with a null listener a tap does nothing.
         */
        public final void notifyItemClick(VCProto.CodaPInfo codaPInfo) {
            if (clickListener != null) clickListener.onItemClick(codaPInfo);
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.h2;
        }

        @Override
        public final int getItemViewType() {
            // Fixed view type for this binder within the shared MatchAdapter.
            return 58;
        }
    }
}
