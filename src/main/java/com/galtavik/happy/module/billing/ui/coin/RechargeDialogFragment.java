/*
 * A dialog that lists coin SKUs and buys the one tapped. onCreateView builds the list, creates a
 * BillingHelper with this fragment as its callback, and registers a purchase broadcast receiver
 * and an account listener. onDismiss undoes all three. The BillingHelper fills the list through
 * onSkusLoaded and reports purchases through onVerifyResult. A verified purchase, or a success
 * broadcast, reports true to the PurchaseCallback and closes the dialog. A failed one returns the
 * flipper to its first child and reports false. The coin balance label is read from AccountHelper
 * on creation and on every account change.
 */
package com.galtavik.happy.module.billing.ui.coin;

import app.action.ChatConfig;
import app.analytics.AnalyticsEvents;
import app.common.AppHelper;
import app.databinding.CouponBase;
import app.store.EventParams;
import app.store.RechargeSource;

import account.AccountHelper;
import account.AccountInfoListener;
import account.SessionManager;

import billing.payment.BillingCallback;
import billing.payment.BillingHelper;
import androidx.core.content.ContextCompat;
import adapter.MatchAdapter;
import purchase.PurchaseInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.util.BillingDialogManager;
import com.galtavik.happy.module.billing.util.DrawActivityViewModel;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.module.dialog.FirstRushDialogHelper;
import com.galtavik.happy.random.FilterRechargeDialogListener;
import com.galtavik.happy.ui.widgets.DividerDecoration;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.ui.widgets.LBEToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeDialogFragment extends DialogFragment implements BillingCallback, View.OnClickListener, AccountInfoListener {
    /**
     * Used only in onChange, where it is cast to FilterRechargeDialogListener, so a different
     * implementation would throw there.
     */
    public OnRechargeListener listener;
    public CouponBase binding;
    public BillingHelper billingManager;
    public MatchAdapter adapter;
    /**
     * Cleared in onDismiss, so results that arrive after dismissal reach invokeCallback with null.
     */
    public PurchaseCallback callback;
    public String source;
    public String root;

    public interface OnRechargeListener {
    }

    /**
     * source and root travel in the arguments and are read back in onCreateView, which needs those
     * arguments to be present.
     */
    public static RechargeDialogFragment newInstance(String source, String root) {
        RechargeDialogFragment f = new RechargeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("root", root);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_recharge, container, false);
        source = AppHelper.getSourceFromBundle(getArguments());
        root = getArguments().getString("root", "");

        binding.recyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getDrawable(getContext(), R.drawable.vip_item_divider)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MatchAdapter();
        // Every row shares the single itemClickListener field, so the one-second throttle applies
        // across the whole list.
        adapter.register(SkuItem.class, new DialogSkuAdapter(itemClickListener));
        binding.recyclerView.setAdapter(adapter);
        binding.ivClose.setOnClickListener(this);
        // Back and outside taps do not close the dialog; only the close button, a successful
        // purchase or a success broadcast do.
        setCancelable(false);

        binding.tvCoins.setText(String.valueOf(AccountHelper.getInstance().getGemsBalance()));

        // Starts on the first flipper child; the failure path also returns to it.
        if (binding.viewFlipper.getDisplayedChild() != 0)
            binding.viewFlipper.setDisplayedChild(0);

        // The observer is tied to this fragment's lifecycle, so it stops receiving updates when
        // the fragment is destroyed.
        DrawActivityViewModel.getInstance().gain.observe(this, new RechargeRewardObserver(this));

        // getDialog or its window can be null, so the window styling is skipped in that case.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A window feature has to be requested before content is added. This works because it
            // runs before DialogFragment attaches the returned view.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }

        EventParams.Builder paramsBuilder = new EventParams.Builder();
        paramsBuilder.source = source;
        paramsBuilder.root = root;
        paramsBuilder.activityName = getContext().getClass().getSimpleName();
        EventParams params = new EventParams(paramsBuilder);
        // With callback set to this, the helper's SKU list and verify results come back to
        // onSkusLoaded and onVerifyResult. The child fragment manager hosts anything the helper
        // shows.
        BillingHelper.Builder builder = new BillingHelper.Builder();
        builder.context = getContext();
        builder.callback = this;
        builder.fragmentManager = getChildFragmentManager();
        builder.params = params;
        billingManager = new BillingHelper(builder);
        // init runs before any row can be tapped, because the list is empty until onSkusLoaded.
        billingManager.init();
        // Registered with the util BillingHelper singleton; onDismiss unregisters the same
        // receiver instance.
        com.galtavik.happy.module.billing.util.BillingHelper.getInstance().registerReceiver(purchaseReceiver);

        AnalyticsEvents.trackSourceEvent("event_recharge_dialog_show", source);

        // After this call, account updates arrive in onChange until onDismiss removes the
        // listener.
        SessionManager.getInstance().addAccountListener(this);
        return binding.d;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        SessionManager.getInstance().removeAccountListener(this);
        if (billingManager != null) {
            billingManager.release();
        }
        com.galtavik.happy.module.billing.util.BillingHelper.getInstance().unregisterReceiver(purchaseReceiver);
        callback = null;

        BillingDialogManager.getInstance().notifyDismissed("RechargeDialogFragment");
        // The reward request is made after every dismissal, whatever its cause.
        RewardManager.getInstance().requestReward();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // If the state has already been saved, super.show throws IllegalStateException. In that
        // case the dialog is added with commitAllowingStateLoss, unless it is already added, and
        // setRewardSecond(258) is skipped.
        try {
            super.show(fragmentManager, tag);
            BillingDialogManager.getInstance().setRewardSecond(258);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onSkusLoaded(Map<Integer, List<SkuItem>> skuMap) {
        // Only the list stored under the COINS_STORE key is used. If that key is absent, the list
        // keeps its current items. The list is copied before it is handed to the adapter.
        List<SkuItem> skuList = skuMap.get(RechargeSource.COINS_STORE.getValue());
        if (skuList != null) {
            adapter.setItems(new ArrayList<>(skuList));
        }
    }

    // 购买结果
    @Override
    public void onVerifyResult(VCProto.IABVerifyResponse response, boolean success, PurchaseInfo purchaseInfo,
            com.android.billingclient.api.Purchase googleSkuDetail) {
        // Subscription results are ignored here.
        if (purchaseInfo == PurchaseInfo.SUBS)
            return;
        boolean valid = false;
        // Success needs a non-null response with status 1 and an ownerType equal to
        // ChatConfig.typeGiftIndex; anything else counts as not valid.
        if (response != null && response.status == 1 && response.ownerType == ChatConfig.typeGiftIndex)
            valid = true;
        if (valid) {
            //购买成功
            FirstRushDialogHelper.showFirstRushDialog(getActivity());
            LBEToast.makeText(getActivity(), R.string.purchase_success, 0).show();
            // Reports true before dismissing; at this point the callback may already be null.
            AppHelper.invokeCallback(callback, true);
            BillingDialogManager.getInstance().setRewardSecond(257);
            dismissAllowingStateLoss();
        } else {
            //购买失败
            if (!success && AppHelper.isActivityAlive(getActivity())) {
                if (binding.viewFlipper.getDisplayedChild() != 0)
                    binding.viewFlipper.setDisplayedChild(0);
                LBEToast.makeText(getActivity(), R.string.purchase_failed, 0).show();
                AppHelper.invokeCallback(callback, false);
            }
        }

    }

    @Override
    public void onChange(VCProto.AccountInfo account) {
        // The balance is read again from AccountHelper, not from the account argument.
        binding.tvCoins.setText(String.valueOf(AccountHelper.getInstance().getGemsBalance()));
        BillingDialogManager.getInstance().setRewardSecond(257);
        if (listener != null) {
            ((FilterRechargeDialogListener) listener).dialog.refreshCoins();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled; clicks on any other view are ignored.
        if (v.getId() == R.id.iv_close) {
            if (callback != null) {
                callback.dismiss();
            }
            AnalyticsEvents.trackSourceEvent("event_recharge_dialog_click_close", source);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Purchase taps closer together than 1000 ms are dropped. For example, taps at t and t+400
     * start one purchase, while a tap at t+1000 starts another. Analytics are logged only for
     * accepted taps.
     */
    public final ItemClickListener2<SkuItem> itemClickListener = new ItemClickListener2<SkuItem>() {
        private long lastClickTime = 0;

        @Override
        public void onItemClick(SkuItem item) {
            if (Math.abs(System.currentTimeMillis() - lastClickTime) >= 1_000) {
                lastClickTime = System.currentTimeMillis();
                if (billingManager != null) {
                    billingManager.purchase(item);
                }
                AnalyticsEvents.trackSkuEvent(item, "event_recharge_dialog_click_purchase", source);
            }

        }
    };

    /**
     * A success intent reports true and closes the dialog; any other intent is ignored.
     */
    public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (com.galtavik.happy.module.billing.util.BillingHelper.getInstance().isSuccessResult(intent)) {
                AppHelper.invokeCallback(callback, true);
                dismissAllowingStateLoss();
            }
        }
    };
}
