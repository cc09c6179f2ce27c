/*
 * Lists the countries from the cached payment-channel response and opens the product screen for
 * the one tapped. initViews reads countries from PaymentChannelCache. If none are cached, it
 * registers as a ResponseListener and asks the cache to load using the stored "gp_currency", and
 * onResponse fills the adapter once countries arrive. onDestroy removes that registration. A tap
 * passes the country code and the launch source on to MiFTProductsActivity and records the
 * selection; permission results are forwarded to EasyPermissions.
 */
package com.galtavik.happy.module.billing.fpay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.FTCountryActivityBinding;
import com.galtavik.happy.databinding.FTCountryItemBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannelCache;
import com.galtavik.happy.module.live.IntentHelper;
import com.galtavik.happy.module.track.EventTracker;
import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import adapter.MatchAdapter;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.utility.ResponseListener;
import permission.PermissionHelper;
import app.prefs.ConfigPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MiFTCountryActivity extends MiVideoChatActivity<FTCountryActivityBinding> implements View.OnClickListener, ResponseListener, EasyPermissions.PermissionCallbacks {
    /**
     * Source read from the launch intent, passed to tracking and to the next screen.
     */
    private String source;
    /**
     * Kept so onResponse can refill the list; it is null until initViews assigns it.
     */
    private MatchAdapter adapter;
    @Override
    public final void initViews() {
        // With no intent, null extras are passed to getSource.
        source = IntentHelper.getSource(getIntent() == null ? null : getIntent().getExtras());
        binding.toolbar.backButton.setOnClickListener(this);
        binding.toolbar.rightAction.setVisibility(View.INVISIBLE);
        binding.toolbar.title.setText(R.string.jd);

        binding.toolbar.title.setTextColor(getResources().getColor(R.color.ah));
        binding.toolbar.backButton.setImageResource(R.drawable.a23);
        binding.toolbar.root.setBackgroundColor(getResources().getColor(R.color.h3));

        MatchAdapter countryAdapter = new MatchAdapter(new ArrayList());
        countryAdapter.register(VCProto.FTCountry.class, new CountryItemBinder(countryClickListener));
        List items = fetchCountries();
        // The list stays empty while the cache loads, so the page-show event at the end of
        // initViews reports a count of 0 in that case.
        if (items.isEmpty()) {
            PaymentChannelCache.getInstance().register(this);
            PaymentChannelCache.getInstance().load(ConfigPreferences.getInstance().readString("gp_currency"));
        } else {
            countryAdapter.setItems(items);
        }
        adapter = countryAdapter;
        binding.countryList.setAdapter(adapter);
        EventTracker.trackCountryPageShow(source, binding.countryList.getAdapter().getItemCount());
    }
    /**
     * Returns a new list copied from the cached countries, or an empty list when no response is
     * cached.
     */
    private static List fetchCountries() {
        List items = new ArrayList();
        VCProto.NewPaymentChannelsResponse response = PaymentChannelCache.getInstance().response;
        if (response != null) {
            items.addAll(new ArrayList(Arrays.asList(response.fTCountries)));
        }
        return items;
    }

    public static void start(Context context, String from) {
        Intent starter = new Intent(context, MiFTCountryActivity.class);
        starter.putExtra("source", from);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View v) {
        // Only a view with id lq finishes the screen; the toolbar back button is the only view
        // given this listener here.
        if (v.getId() == R.id.lq){
            finish();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ah;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        PaymentChannelCache.getInstance().unregister(this);
    }

    @Override
    public void onResponse(Object payload) {
        List items = fetchCountries();
        // Ignores responses that still carry no countries, and any that arrive before initViews
        // has set the adapter.
        if (items.isEmpty() || adapter == null) {
            return;
        }
        adapter.setItems(items);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the granted and denied callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsGranted(int i, List<String> list) {
    }

    @Override
    public final void onPermissionsDenied(int i, List<String> list) {
        // A settings dialog is shown only when at least one denied permission can no longer be
        // requested.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            PermissionHelper.showSettingsDialog(this, list);
        }
    }

    /**
     * Reads source when a tap happens, so it uses the value set in initViews even though this
     * field is initialized earlier, at construction.
     */
    private ItemClickListener<VCProto.FTCountry> countryClickListener = new ItemClickListener<VCProto.FTCountry>() {
        @Override
        public void onItemClick(VCProto.FTCountry country) {
            MiFTProductsActivity.start(MiFTCountryActivity.this, source, country.countryCode);
            EventTracker.trackCountrySelected(source, country.countryCode);
        }
    };


    /**
     * Binds a country row and hands itself to the row binding as its click listener; view type 53
     * separates these rows in the adapter.
     */
    public final class CountryItemBinder extends BaseBindingItem {
        public ItemClickListener<VCProto.FTCountry> clickListener;
        public CountryItemBinder(ItemClickListener<VCProto.FTCountry> l) {
            this.clickListener = l;
        }

        @Override
        public final void bind(BindingViewHolder holder, Object item) {
            // The cast holds because the adapter registers this binder only for FTCountry items.
            bindCountry(holder, (VCProto.FTCountry) item);
        }
        private void bindCountry(BindingViewHolder<FTCountryItemBinding> holder, VCProto.FTCountry country) {
            super.bind(holder, country);
            holder.binding.setClickListener(this);
        }

        @Override
        public final int getLayoutId() {
            return R.layout.gc;
        }

        @Override
        public final int getViewType() {
            return 53;
        }
    }
}
