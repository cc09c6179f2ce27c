/*
 * Shows a grid of payment apps, given as package names, plus an optional backup channel banner,
 * and starts payment in the app the user taps. newInstance puts the package list, icon URL and
 * order response into the arguments and keeps the handler and SKU as fields. shouldSkipDisplay
 * reads the arguments back into fields. updateActionButtons then uses those fields to build one
 * row per package and to ask the handler whether the backup banner applies. A tap marks that app,
 * logs the choice and hands its package name to the handler's browser or intent flow.
 */
package com.galtavik.happy.module.billing.ui.intent;

import app.common.AppHelper;
import app.databinding.ListPageBinding;
import app.payment.BrowserPaymentHandler;
import app.payment.IntentChannel;
import app.payment.PaymentChannelHandler;
import adapter.MatchAdapter;
import paymentresult.PaymentResult;
import target.ImageTarget;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;

public class UpiPayFragment extends BaseInvokeFragment implements ItemClickListener2 {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Read from the arguments in shouldSkipDisplay and passed on to the browser flow when an app
     * is tapped.
     */
    public VCProto.PaymentOrderResponse orderResponse;
    public ListPageBinding binding3;

    public PaymentOption selectedApp;

    public MatchAdapter appListAdapter;
    /**
     * Package names from the arguments; only shouldSkipDisplay fills it, so updateActionButtons
     * depends on that call coming first.
     */
    public ArrayList appPackages;

    public static UpiPayFragment newInstance(ArrayList<String> packageList, PaymentChannelHandler requestHelper,
                                             SkuItem sku, String iconUrl, VCProto.PaymentOrderResponse resp) {
        Bundle args = new Bundle();
        args.putStringArrayList("appList", packageList);
        args.putString("extra_icon_url", iconUrl);
        args.putParcelable("extra_create_order_resp", resp);
        // Reward coins go into the arguments only when the handler carries a billing row.
        if (requestHelper != null && requestHelper.billingFlow != null) {
            args.putInt("RewardCoins", requestHelper.billingFlow.rewardCoins);
        }
        UpiPayFragment fragment = new UpiPayFragment();
        fragment.setArguments(args);
        // The handler and SKU are not in the arguments, so they exist only on the instance built
        // here.
        fragment.requestHelper = requestHelper;
        fragment.sku = sku;
        return fragment;
    }

    @Override
    public final boolean shouldSkipDisplay() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            appPackages = arguments.getStringArrayList("appList");
            orderResponse = arguments.getParcelable("extra_create_order_resp");
        }
        // Returns true when the arguments, SKU or handler are missing or the package list is null
        // or empty, in which case nothing is built.
        return arguments == null || sku == null || requestHelper == null
                || appPackages == null || appPackages.isEmpty();
    }

    @Override
    public final void updateActionButtons() {
        binding3 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.upi_pay_fragment, super.binding.container, true);
        // Span count 3 puts three apps in each grid row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 3);
        binding3.recyclerView.setLayoutManager(linearLayoutManager);

        appListAdapter = new MatchAdapter();
        appListAdapter.register(PaymentOption.class, new UpiItemBinder(this));
        binding3.recyclerView.setAdapter(appListAdapter);

        String iconUrl = null;
        if (getArguments() != null) {
            iconUrl = getArguments().getString("extra_icon_url");
        }

        UpiPayViewModel viewModel = new ViewModelProvider(this).get(UpiPayViewModel.class);
        Context context = getContext();
        List packages = appPackages;
        PackageManager packageManager = (context == null ? MiApp.instance : context).getPackageManager();
        ArrayList<Object> apps = new ArrayList<>();
        for (int i = 0; i < packages.size(); i++) {
            String packageName = (String) packages.get(i);
            // The first package starts selected, matching selectedApp being set to position 0
            // below.
            PaymentOption app = new PaymentOption(packageName, i == 0);
            // A package that cannot be looked up, such as one not installed, is logged and still
            // added as a row without icon or label.
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    PackageItemInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null) {
                        app.icon = applicationInfo.loadIcon(packageManager);
                        app.label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            apps.add(app);
        }
        if (!apps.isEmpty()) {
            selectedApp = (PaymentOption) apps.get(DEFAULT_POSITION);
            appListAdapter.items = apps;
        }
        String skuId = sku != null ? sku.getProductId() : "";
        PaymentResult result;
        // Without a handler the result is a failed one with message "unKnown", which hides the
        // banner below.
        if (requestHelper != null) {
            result = requestHelper.getPaymentResult(skuId);
        } else {
            result = new PaymentResult("unKnown", false);
        }

        String channelText = null;
        String iconUrl1 = null;
        String channelCode = null;

        if (result.success) {
            // The banner uses the first backup channel: its icon, its description as title, and a
            // code of channel name and type, so name N and type T give "N_T". An empty or missing
            // backup list throws inside the try, which is caught and leaves all three null.
            try {
                if (requestHelper != null && requestHelper.channel != null) {
                    VCProto.PaymentChannel backUpChannel = requestHelper.channel.backUpChannels[0];
                    iconUrl1 = backUpChannel.icon2;
                    channelText = backUpChannel.description;
                    channelCode = backUpChannel.channelName + "_" + backUpChannel.channelType;
                }
            } catch (Exception ignore) {
            }
        }
        Bundle bundle = requestHelper == null ? null : requestHelper.params;
        Bundle bundle1 = new Bundle(bundle);
        bundle1.putString("sku", sku.getProductId());
        // The show result is tracked with the handler's params plus the SKU, before the banner is
        // shown or hidden.
        AnalyticsEvents.trackSparePaymentShowResult(result.success, (String) result.message,
                bundle1, channelCode, false);
        if (result.success) {
            binding3.titleText.setText(channelText);
            binding3.titleDivider.setVisibility(View.VISIBLE);
            binding3.rootLayout.setVisibility(View.VISIBLE);

            // The placeholder stays until the icon loads; the loaded drawable is only applied
            // while binding3 is set.
            binding3.imageView.setImageResource(R.drawable.ic_payment_placeholder);
            RequestBuilder<Drawable> requestBuilder = Glide.with(binding3.imageView).load(iconUrl1);
            requestBuilder.into(new ImageTarget<Drawable>() {
                @Override
                public final void onResourceReady(@NonNull Drawable resource) {
                    if (binding3 != null) {
                        binding3.imageView.setImageDrawable(resource);
                    }
                }

                @Override
                public final void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            binding3.imageView.setOnClickListener(new com.facebook.j_2(this, 1));
        } else {
            // On a failed result the divider and banner area are hidden.
            binding3.titleDivider.setVisibility(View.GONE);
            binding3.rootLayout.setVisibility(View.GONE);
        }

        AnalyticsEvents.trackSimpleEvent("event_upi_payment_page_show");
    }

    @Override
    public final void onItemClick(Object item) {
        selectedApp = (PaymentOption) item;
        // Only rows whose key equals the tapped key stay selected, then the grid rebinds.
        for (int i = 0; i < appListAdapter.items.size(); i++) {
            PaymentOption item1 = (PaymentOption) appListAdapter.items.get(i);
            item1.selected = TextUtils.equals(selectedApp.key, item1.key);
        }
        RecyclerView.Adapter adapter = binding3.recyclerView.getAdapter();
        Objects.requireNonNull(adapter);
        adapter.notifyDataSetChanged();
        // The event and the launch happen only while the activity is alive; the selection above is
        // updated either way.
        if (AppHelper.isActivityAlive(getActivity())) {
            // Event params are the handler's params plus the chosen package name and the SKU.
            Bundle bundle = new Bundle(requestHelper.params);
            bundle.putString("package_name", selectedApp.key);
            String skuStr = sku.getProductId();
            EventParams params = AnalyticsEvents.newCommonParams();
            params.putAll(AnalyticsEvents.bundleToParams(bundle));
            params.put("sku", skuStr);
            AnalyticsEvents.sendEvent("event_payment_choose_app_click", params);

            // A browser handler also gets the order response, while an intent channel gets only
            // package and SKU; any other handler type just logs the click.
            if (requestHelper instanceof BrowserPaymentHandler) {
                BrowserPaymentHandler browserPaymentHandler = (BrowserPaymentHandler) requestHelper;
                browserPaymentHandler.launchBrowserPayment(selectedApp.key, sku, orderResponse, false);
            } else if (requestHelper instanceof IntentChannel) {
                ((IntentChannel) requestHelper).startIntentPayment(selectedApp.key, sku, false);
            }
        }
    }
}
