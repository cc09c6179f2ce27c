/*
 * Shows a full-screen dialog that cannot be cancelled, offering one coin pack or VIP subscription
 * for purchase. onCreateDialog builds an InvokeDialog wired back to this fragment. onCreateView
 * inflates the binding, and onViewCreated fills the amount, icon and price from sku, then lets the
 * subclass set up the action buttons. When the subclass's shouldSkipDisplay returns true, the
 * dialog dismisses itself in onActivityCreated and onViewCreated fills nothing. Otherwise
 * dismissReceiver is registered with BillingHelper so a broadcast can close the dialog. sku must
 * be non-null by onViewCreated, because the price line reads it in either branch.
 */
package com.galtavik.happy.module.billing.ui.intent;

import app.databinding.CoinVipBase;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.util.BillingHelper;
import com.galtavik.happy.module.live.fragment.BaseDialogFragment;
import com.galtavik.happy.utility.IntentUtils;
import com.galtavik.happy.utility.UIHelper;

import app.payment.PaymentChannelHandler;
import app.store.RechargeSource;

import java.util.Locale;

public abstract class BaseInvokeFragment extends BaseDialogFragment implements InvokeDialog.DismissListener {

    public static final int defaultCode = 0;


    public PaymentChannelHandler requestHelper;

    public SkuItem sku;
    /**
     * Computed in onViewCreated before updateActionButtons is called, so subclasses can branch on
     * it there; it is false when sku is null.
     */
    public boolean isSubscribe;

    public CoinVipBase binding;

    /**
     * Zero or negative hides the badge; 50 shows "+50". Locale.US keeps the digits ASCII whatever
     * the device locale.
     */
    public void showRewardCoins(int rewardCoins) {
        if(rewardCoins > 0){
            binding.rewardCoinsView.setText(String.format(Locale.US, "+%d",rewardCoins));
            binding.rewardCoinsView.setVisibility(View.VISIBLE);
        }else{
            binding.rewardCoinsView.setVisibility(View.GONE);
        }
    }


    /**
     * Registered at the end of onViewCreated. The activity check skips dismissal once the host is
     * gone, and the state-loss variant lets a broadcast that arrives after state was saved still
     * close the dialog.
     */
    public final BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UIHelper.isValidActivity(getActivity())) {
                dismissAllowingStateLoss();
            }
        }
    };


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pairs with the early return in onViewCreated, so a skipped dialog never fills its views
        // or registers dismissReceiver.
        if (shouldSkipDisplay()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final InvokeDialog dialog = new InvokeDialog(requireContext());
        // Routing the back press through this fragment lets InvokeDialog dismiss it even though
        // the fragment is marked not cancelable.
        dialog.listener = this;
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setupDialogWindow();
        // Outside touches and the default back press cannot close the dialog; it closes only
        // through closeView, the back-press route in InvokeDialog or dismissReceiver.
        setCancelable(false);
        binding = DataBindingUtil.inflate(inflater, R.layout.pment_invoke_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingHelper.getInstance().unregisterReceiver(dismissReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is created. FLAG_SECURE is cleared so the screen
        // is not blocked from screenshots or screen sharing.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowSlideInAnimation);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Attached here and detached in onStop, so effectView is held only while the dialog is
        // visible.
        IntentUtils.Holder.INSTANCE.attach(binding.effectView);
    }

    @Override
    public void onStop() {
        super.onStop();
        IntentUtils.Holder.INSTANCE.detach(binding.effectView);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (shouldSkipDisplay()) {
            return;
        }
        UIHelper.fixStatusBar(binding.statusBarView);

        // A null sku counts as a coin purchase here.
        isSubscribe = sku != null && sku.getSkuPlacement() == RechargeSource.SUBSCRIBE;

        if (isSubscribe) {
            binding.amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
            Resources resources = getResources();
            String skuName;
            // Examples: 1200 months or more shows the lifetime label; 24 months gives "2
            // <vip_year> VIP". Under 12 months, days take precedence: 14 days gives "2 <week>
            // VIP", and 10 days gives 1 because of integer division. With no days, 1 month gives
            // "1 <month> VIP" and 3 months uses the plural vip_months.
            if (sku.getMonths() >= 1200) {
                skuName = resources.getString(R.string.lifetime);
            } else {
                int count;
                int unitRes;
                if (sku.getMonths() >= 12) {
                    count = sku.getMonths() / 12;
                    unitRes = R.string.vip_year;
                } else if (sku.getDays() > 0) {
                    count = sku.getDays() / 7;
                    unitRes = R.string.week;
                } else {
                    unitRes = sku.getMonths() > 1 ? R.string.vip_months : R.string.month;
                    count = sku.getMonths();
                }
                skuName = String.format(Locale.US, "%d %s VIP", count, resources.getString(unitRes));
            }
            binding.amountView.setText(skuName);
            binding.iconView.setImageResource(R.drawable.vip_diamond);
        } else {
            binding.amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32.0f);
            binding.iconView.setImageResource(R.drawable.coin_small);
            binding.amountView.setText(String.valueOf(sku.getCounts()));
            // The arguments bundle must exist; a missing RewardCoins key reads as 0, which hides
            // the badge.
            showRewardCoins(getArguments().getInt("RewardCoins"));
        }

        String cost = binding.priceView.getResources().getString(R.string.price_placeholder,sku.getPrice());
        binding.priceView.setText(cost);

        updateActionButtons();
        binding.closeView.setOnClickListener(v -> dismiss());

        // Registered only on the non-skipped path; onDestroy unregisters it.
        BillingHelper.getInstance().registerReceiver(dismissReceiver);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // If a fragment with the same tag is already visible, the call is ignored, so repeated
        // taps cannot stack a second dialog.
        Fragment oldFragment = manager.findFragmentByTag(tag);
        if (oldFragment != null && oldFragment.isVisible()) return;
        super.show(manager, tag);
    }

    public abstract boolean shouldSkipDisplay();
    public abstract void updateActionButtons();
}
