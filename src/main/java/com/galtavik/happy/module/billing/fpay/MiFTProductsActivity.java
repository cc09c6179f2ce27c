/*
 * Shows the products for one country from the cached payment-channel response, along with the
 * user's coin balance, and starts a web checkout for the product tapped. initViews reads the
 * source and country code from the intent, filters the cached countries by that code to fill the
 * list, and subscribes to account changes so the balance animates to each new value. A tap cancels
 * any pending order request, shows progress, and asks the API to create an order; on success, it
 * opens the checkout through FPayUtils with extras built from the response and the product.
 * onDestroy unregisters, cancels the animator and disposes of the pending request.
 */
package com.galtavik.happy.module.billing.fpay;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.FTProductItemBinding;
import com.galtavik.happy.databinding.CodaPayProductsBinding;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannelCache;
import com.galtavik.happy.module.account.AccountChangeListener;
import com.galtavik.happy.module.account.AccountInfoNotifier;
import com.galtavik.happy.module.account.CoinBalanceHelper;
import com.galtavik.happy.module.live.IntentHelper;
import com.galtavik.happy.module.track.EventTracker;
import com.galtavik.happy.support.rx.ApiRequestExecutor;
import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import adapter.MatchAdapter;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.utility.BalanceAnimator;
import permission.PermissionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;
import pub.devrel.easypermissions.EasyPermissions;

public class MiFTProductsActivity extends MiVideoChatActivity<CodaPayProductsBinding> implements View.OnClickListener, AccountChangeListener, EasyPermissions.PermissionCallbacks {
    /**
     * Current balance animation; it is cancelled before each new one starts and on destroy.
     */
    private Animator balanceAnimator;
    String source;
    String countryCode;
    /**
     * The in-flight create-order request; tapping again replaces it, so at most one is pending.
     */
    private Disposable orderDisposable;
    @Override
    public final void initViews() {
        source = IntentHelper.getSource(getIntent());
        countryCode = IntentHelper.getStringExtra(getIntent(), "country_code");
        binding.toolbar.title.setText(R.string.s6);

        binding.toolbar.backButton.setOnClickListener(this);
        binding.toolbar.rightAction.setVisibility(View.INVISIBLE);
        binding.toolbar.title.setTextColor(getResources().getColor(R.color.ah));
        binding.toolbar.backButton.setImageResource(R.drawable.a23);
        binding.toolbar.root.setBackgroundColor(getResources().getColor(R.color.h3));

        RecyclerView productList = binding.productList;
        MatchAdapter adapter = new MatchAdapter(new ArrayList());
        adapter.register(VCProto.FTProduct.class, new ProductItemBinder(productClickListener));
        // fetchProducts filters by countryCode, so this call must come after countryCode is read
        // from the intent.
        adapter.setItems(fetchProducts());
        productList.setAdapter(adapter);
        // The first balance is set directly, without animation.
        updateBalance(false);
        // Registration is paired with unregister in onDestroy.
        AccountInfoNotifier.getInstance().register(this);
        // Unlike the country screen, nothing is loaded here, so an empty cache reports and shows 0
        // products.
        EventTracker.trackEvent("event_fortumo_products_page_show", source, countryCode, binding.productList.getAdapter().getItemCount());
    }
    /**
     * Collects the products of every cached country whose code equals countryCode; two countries
     * with the same code both contribute. TextUtils.equals treats two nulls as equal, so a missing
     * code matches countries that have no code. Returns an empty list when nothing is cached.
     */
    private List fetchProducts() {
        List items = new ArrayList();
        VCProto.NewPaymentChannelsResponse cache = PaymentChannelCache.getInstance().response;
        if (cache != null) {
            for (VCProto.FTCountry country : cache.fTCountries) {
                if (TextUtils.equals(country.countryCode, countryCode)) {
                    items.addAll(Arrays.asList(country.fTProducts));
                }
            }
        }
        return items;
    }
    private ItemClickListener<VCProto.FTProduct> productClickListener = new ItemClickListener<VCProto.FTProduct>() {
        @Override
        public void onItemClick(VCProto.FTProduct product) {
            // Disposing of the earlier request means its success and error callbacks no longer
            // run, so only the latest tap opens a checkout.
            if (orderDisposable != null && !orderDisposable.isDisposed()) {
                orderDisposable.dispose();
            }
            // Progress stays visible until either the success or the error callback hides it.
            binding.progressView.setVisibility(View.VISIBLE);
            RequestParams requestParams = new RequestParams();
            requestParams.put("product_id", product.iabSku.sku);
            requestParams.put("type", product.iabSku.type);
            requestParams.put("currency", product.currency);

            orderDisposable = ApiRequestExecutor.execute(
                    ApiProvider.requestFPayWebCreateOrder(requestParams),
                    response -> {
                        // The checkout is opened before progress is hidden, using the order link
                        // and id from the response.
                        FPayUtils.openFortumoCheckout(MiFTProductsActivity.this, buildOrderBundle(response, product));
                        binding.progressView.setVisibility(View.GONE);
                    },
                    throwable -> {
                        binding.progressView.setVisibility(View.GONE);
                    }
            );
            new StringBuilder("onItemClick use purchase ").append(product);
            EventTracker.trackProductClick(product,source, countryCode);
        }
    };

    // Extras for the web checkout of a created order.
    private Bundle buildOrderBundle(VCProto.FPayWebCreateOrderResponse response, VCProto.FTProduct product) {
        // All extras are strings: the sku count is converted with String.valueOf, the price is
        // passed as product.price, and source and country code come from this activity's fields.
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", response.link);
        bundle.putString("sku", product.iabSku.sku);
        bundle.putString("extra_order_id", response.orderId);
        bundle.putString("source", source);
        bundle.putString("extra_currency", product.currency);
        bundle.putString("extra_payment", "FORTUMO");
        bundle.putString("extra_price_micros", product.price);
        bundle.putString("type", "Fortumo_Web");
        bundle.putString("count", String.valueOf(product.iabSku.counts));
        bundle.putString("country_code", countryCode);
        bundle.putString("EXTRA_TITLE", product.iabSku.title);
        bundle.putString("service_id", product.serviceId);
        return bundle;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lq) {
            finish();
        }
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // Any account change triggers an animated update; the passed info is not used, and the
        // balance is reread through CoinBalanceHelper.
        updateBalance(true);
    }

    /**
     * The animated path cancels the previous animator before creating a new one and starts it only
     * if createAnimator returned one. The plain path sets the balance on the binding directly.
     */
    private void updateBalance(boolean animation) {
        if (animation) {
            IntentHelper.cancelAnimator(balanceAnimator);
            balanceAnimator = BalanceAnimator
                    .createAnimator(binding.balanceText, CoinBalanceHelper.refresh()
                            .getBalance(CoinBalanceHelper.getAccountInfo()));
            if (balanceAnimator != null) {
                balanceAnimator.start();
            }
        } else {
            binding.setBalance(CoinBalanceHelper.refresh().getBalance(CoinBalanceHelper.getAccountInfo()));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ai;
    }

    public static void start(Context context, String from, String countryCode) {
        Intent starter = new Intent(context, MiFTProductsActivity.class);
        starter.putExtra("source", from);
        starter.putExtra("country_code", countryCode);
        context.startActivity(starter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountInfoNotifier.getInstance().unregister(this);
        // Cancelling stops a running animation from updating the text view after destroy.
        IntentHelper.cancelAnimator(balanceAnimator);
        if (orderDisposable != null && !orderDisposable.isDisposed()) {
            orderDisposable.dispose();
        }
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {
        // A settings dialog is shown only when at least one denied permission can no longer be
        // requested.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionHelper.showSettingsDialog(this, perms);
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Binds a product row and hands itself to the row binding as its click listener.
     * dispatchItemClick forwards the product to the listener given at construction, skipping the
     * call when that listener is null; view type 58 separates these rows.
     */
    public final class ProductItemBinder extends BaseBindingItem {
        private ItemClickListener<VCProto.FTProduct> clickListener;

        public ProductItemBinder(ItemClickListener<VCProto.FTProduct> l) {
            this.clickListener = l;
        }

        @Override
        public final void bind(BindingViewHolder holder, Object item) {
            // The cast holds because the adapter registers this binder only for FTProduct items.
            bindProduct(holder, (VCProto.FTProduct) item);
        }
        private void bindProduct(BindingViewHolder<FTProductItemBinding> holder, VCProto.FTProduct item) {
            super.bind(holder, item);
            holder.binding.setClickListener(this);
        }

        public final void dispatchItemClick(VCProto.FTProduct payload) {
            if (clickListener != null) {
                clickListener.onItemClick(payload);
            }
        }

        @Override
        public final int getViewType() {
            return 58;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.h3;
        }
    }
}
