/*
 * A non-cancelable dialog that builds its own billing helper, lists the store's coin packages, and
 * starts a purchase when a row is tapped. Results come back through the BillingCallback methods.
 * The owner learns the outcome through the public callback field, which is read only when a result
 * or a dismissal arrives. The billing helper lives from view creation until dismissal, and
 * dismissal always releases it and notifies the callback once.
 */
package com.galtavik.happy.module.billing.ui.coin;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.Purchase;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.util.DrawActivityViewModel;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import account.AccountHelper;
import adapter.MatchAdapter;
import app.analytics.AnalyticsEvents;
import app.billing.VerifyApi;
import app.databinding.CouponBindingBase;
import app.store.EventParams;
import app.store.RechargeSource;
import billing.payment.BillingCallback;
import billing.payment.BillingHelper;
import itemtype.ItemBinder;
import itemtype.ItemTypeBuilder;
import purchase.PurchaseInfo;

/**
 * The recharge dialog of a call: the coin packages of the store, the price of the call per minute
 * and the balance; a verified purchase closes it and tells the call it can go on.
 */
public class LiveRechargeDialogFragment extends DialogFragment implements BillingCallback, ItemClickListener2<SkuItem> {
    public CouponBindingBase binding;
    public PurchaseCallback callback;
    public BillingHelper billingManager;
    public MatchAdapter adapter;
    public String source;
    public String root;

    /**
     * Every argument goes into the fragment's arguments bundle so it survives re-creation of the
     * fragment; onCreateView fills the instance fields from it.
     */
    public static LiveRechargeDialogFragment newInstance(String jid, String source, int extraGems, String root,
            String storyId, String step, int price) {
        LiveRechargeDialogFragment fragment = new LiveRechargeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_JID", jid);
        bundle.putString("source", source);
        bundle.putInt("extra_gems", extraGems);
        bundle.putString("root", root);
        bundle.putString("story_id", storyId);
        bundle.putString("step", step);
        bundle.putInt("price", price);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_recharge, container, false);
        // With no arguments an empty bundle is used, so strings come back null and ints come back
        // 0.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        source = args.getString("source");
        root = args.getString("root", "");
        // The shown rate adds the extra gems to the base price; price 60 and extra_gems 20 show 80
        // per minute.
        int price = args.getInt("price") + args.getInt("extra_gems");
        binding.tvPrice.setText(getString(R.string.coins_per_minute, price));
        binding.tvDesc.setText(String.valueOf(AccountHelper.getInstance().getGemsBalance()));

        adapter = new MatchAdapter();
        // Plain rows for VIP users and plain items, suggest rows for offers (SkuItemTypeSelector).
        ItemTypeBuilder types = adapter.register(SkuItem.class);
        // Both binders take this fragment, which receives row taps through onItemClick.
        types.binders = new ItemBinder[]{new LiveDialogSkuAdapter(this), new SuggestSkuAdapter(this)};
        types.withSelector(new SkuItemTypeSelector());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        // Back presses and outside taps do not close the dialog; only the close icon or a verified
        // purchase does.
        setCancelable(false);

        // The fragment is the lifecycle owner, so the observer stops when the fragment is
        // destroyed.
        DrawActivityViewModel.getInstance().gain.observe(this, new LiveRewardObserver(this));
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        EventParams.Builder paramsBuilder = EventParams.newBuilder();
        paramsBuilder.source = source;
        paramsBuilder.root = root;
        paramsBuilder.targetJid = args.getString("EXTRA_JID");
        paramsBuilder.storyId = args.getString("story_id");
        paramsBuilder.step = args.getString("step");
        // The host activity's class name is recorded with the purchase events.
        paramsBuilder.activityName = getContext().getClass().getSimpleName();
        BillingHelper.Builder builder = BillingHelper.newBuilder();
        builder.context = getContext();
        builder.callback = this;
        builder.fragmentManager = getChildFragmentManager();
        builder.params = paramsBuilder.build();
        billingManager = builder.build();
        // The loaded products arrive later through onSkusLoaded.
        billingManager.init();
        AnalyticsEvents.trackSourceEvent("event_recharge_dialog_show", source);
        return binding.getRoot();
    }

    @Override
    public void onSkusLoaded(Map<Integer, List<SkuItem>> skuMap) {
        // Only the coin-store list is shown; other placements in the map are ignored, and a
        // missing list leaves the rows as they were.
        List<SkuItem> coins = skuMap.get(RechargeSource.COINS_STORE.getValue());
        if (coins != null) {
            // A copy is handed over so the adapter does not share the map's list.
            adapter.setItems(new ArrayList<>(coins));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(SkuItem item) {
        // The tap is ignored if the helper was never built.
        if (billingManager != null) {
            billingManager.purchase(item);
        }
    }

    @Override
    public void onVerifyResult(VCProto.IABVerifyResponse result, boolean paySucceed, PurchaseInfo skuType,
            Purchase purchase) {
        boolean verified = VerifyApi.isVerifySuccess(result);
        if (callback != null) {
            // The owner hears the result before dismissal, and the dismissal in turn triggers
            // onDismiss and its dismiss notification.
            callback.onPurchaseResult(verified);
        }
        if (verified) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (billingManager != null) {
            // Releasing here pairs with init in onCreateView, whichever way the dialog closed.
            billingManager.release();
        }
        if (callback != null) {
            callback.dismiss();
        }
        // Clearing the field means a second onDismiss notifies nobody.
        callback = null;
    }
}
