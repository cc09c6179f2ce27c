/*
 * A dialog selling VIP subscriptions, with a banner view pager and dot indicator above a list of
 * active subscription SKUs plus one coin item. onCreateView reads the source and root arguments,
 * sets up the pager and list, and builds a billing helper with this fragment as callback. The
 * helper delivers SKUs through onSkusLoaded and purchase outcomes through onVerifyResult, and a
 * success broadcast can also close the dialog. Auto-scrolling starts when the first touch on the
 * pager is released and then repeats every 4 s. onDismiss cancels it, releases the helper,
 * unregisters the receiver and notifies the dialog manager.
 */
package com.galtavik.happy.module.billing.ui.vip;

import app.databinding.DialogVipBinding;

import app.common.AppHelper;
import app.common.VipDialogs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.util.BillingDialogManager;
import com.galtavik.happy.module.billing.util.BillingHelper;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.ui.widgets.DividerDecoration;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.utility.UIHelper;
import account.AccountHelper;
import app.analytics.AnalyticsEvents;
import billing.payment.BillingCallback;

import purchase.PurchaseInfo;
import app.store.EventParams;
import app.store.RechargeSource;
import app.billing.VerifyApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipDialogFragment extends DialogFragment implements View.OnTouchListener, BillingCallback, View.OnClickListener {
    public static final int DEFAULT_SOURCE_INDEX = 0;
    public String source;
    public String root;
    /**
     * VIP state captured when the view is created, so a success can tell whether the user has just
     * become VIP.
     */
    public boolean isVip;
    public VipAdapter skuAdapter;

    /**
     * Drops clicks within 1000 ms of the last accepted one; the analytics event is sent only for
     * accepted clicks.
     */
    public final ItemClickListener2 itemClickListener = new ItemClickListener2() {
        private long lastClickTime = 0l;

        @Override
        public void onItemClick(Object item) {
            SkuItem skuItem = (SkuItem) item;
            if (Math.abs(System.currentTimeMillis() - lastClickTime) >= 1000) {
                lastClickTime = System.currentTimeMillis();
                if (presenter != null) {
                    presenter.purchase(skuItem);
                }
                AnalyticsEvents.trackSkuEvent(skuItem, "event_vip_dialog_click_subscription", source);
            }
        }
    };
    public VipPagerAdapter pagerAdapter;
    public Handler handler;
    public DialogVipBinding binding;
    public billing.payment.BillingHelper presenter;
    /**
     * Removing the pending copy before reposting keeps at most one queued. The next page is capped
     * at Integer.MAX_VALUE - 1, and the indicator wraps pages with a modulo.
     */
    public final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, 4000);
            binding.viewPager.setCurrentItem(Math.min(binding.viewPager.getCurrentItem() + 1, 2147483646), true);
        }
    };

    /**
     * The arguments are read back in onCreateView.
     */
    public static VipDialogFragment newInstance(String source, String root) {
        VipDialogFragment fragment = new VipDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("root", root);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * "unlock_video" anywhere in the source gives page 1, which takes precedence. An exact
     * "chatroom_dialog_vip" or "free_message_dialog" gives page 2, and anything else, including an
     * empty source, gives 0.
     */
    public final int getInitialPage() {
        int index = 0;
        if (!TextUtils.isEmpty(source)) {
            if (source.contains("unlock_video")) {
                index = 1;
            } else if (TextUtils.equals(source,"chatroom_dialog_vip")|| TextUtils.equals(source,"free_message_dialog")) {
                index = 2;
            }
        }
        return Math.min(2147483646, index);
    }

    public final BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On success the congratulation dialog appears only if the user was not VIP when the
            // dialog opened but is now. The dialog then closes either way.
            if (BillingHelper.getInstance().isSuccessResult(intent)) {
                BillingDialogManager.getInstance().setRewardSecond(257);
                boolean isSubscribedSuccess = !isVip
                        && (AccountHelper.getInstance().isLifetimeVip() || AccountHelper.getInstance().isVip());
                if (isSubscribedSuccess) {
                    VipDialogs.createVipSubscribeSuccessDialog(getActivity()).show();
                }
                dismissAllowingStateLoss();
            }
        }
    };

    @Override
    public final void onSkusLoaded(Map<Integer, List<SkuItem>> skuGroupMap) {
        // Nothing changes for a null or empty SUBSCRIBE group.
        List<SkuItem> skus = skuGroupMap.get(RechargeSource.SUBSCRIBE.getValue());
        if (skus == null || skus.size() == 0) {
            return;
        }
        ArrayList<SkuItem> items = new ArrayList<>();
        // Ends as the largest month count among SKUs that have a purchase, or -1 if none do. For
        // purchased SKUs of 1 and 12 months it is 12, and it becomes the adapter's
        // selectedPosition.
        int months = -1;
        for (int i = 0; i < skus.size(); i++) {
            SkuItem item = skus.get(i);
            if (item.getPurchase() != null && item.getMonths() > months) {
                months = item.getMonths();
            }
            if (item.isActive()) {
                item.setSkuPlacement(RechargeSource.SUBSCRIBE);
                items.add(item);
            }
        }
        List<SkuItem> coinsItems = skuGroupMap.get(RechargeSource.COINS_STORE.getValue());
        // The coin-store item at index 1 is appended only when that group has at least two items.
        if (coinsItems != null && !coinsItems.isEmpty() && coinsItems.size() > 1) {
            items.add(coinsItems.get(1));
        }
        skuAdapter.selectedPosition = months;
        skuAdapter.setItems(new ArrayList<>(items));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            AnalyticsEvents.trackSourceEvent("event_dialog_click_vip_close", source);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_vip, container, false);
        // root falls back to an empty string when the argument is missing.
        source = AppHelper.getSourceFromBundle(getArguments());
        root = getArguments().getString("root", "");
        pagerAdapter = new VipPagerAdapter(getActivity());
        binding.viewPager.setAdapter(pagerAdapter);
        // One dot per pager item, with the selected dot taken as current item modulo the count.
        binding.indicator.setIndicatorSize(pagerAdapter.items.size(), binding.viewPager.getCurrentItem() % pagerAdapter.items.size());
        // Indicator and pager both start on the page chosen from the source.
        binding.indicator.setCurrentPosition(getInitialPage());
        binding.viewPager.setCurrentItem(getInitialPage());
        binding.viewPager.setOnTouchListener(this);
        // The listener reads binding and pagerAdapter from this fragment, so both must be set
        // before pages change.
        binding.viewPager.addOnPageChangeListener(new PageIndicatorListener(this));
        binding.recyclerView.addItemDecoration(new DividerDecoration(
                ContextCompat.getDrawable(MiApp.instance, R.drawable.vip_item_divider)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        skuAdapter = new VipAdapter(itemClickListener);
        binding.recyclerView.setAdapter(skuAdapter);
        binding.ivClose.setOnClickListener(this);
        // Back and outside taps do not close the dialog, leaving the close button and the success
        // paths.
        this.setCancelable(false);
        if (binding.viewFlipper.getDisplayedChild() != 0) {
            binding.viewFlipper.setDisplayedChild(0);
        }
        // Page changes animate over 800 ms.
        UIHelper.setViewPagerScrollSmooth(binding.viewPager, 800);
        isVip = AccountHelper.getInstance().isVip() || AccountHelper.getInstance().isLifetimeVip();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }
        // Main-looper handler shared by onTouch, autoScrollTask and onDismiss.
        handler = new Handler(Looper.getMainLooper());
        EventParams.Builder eventBuilder = new EventParams.Builder();
        eventBuilder.source = source;
        eventBuilder.storyId = getArguments() == null ? "" : getArguments().getString("story_id");
        eventBuilder.step = getArguments() == null ? "" : getArguments().getString("step");
        eventBuilder.root = root;
        eventBuilder.activityName = getContext().getClass().getSimpleName();
        EventParams eventParams = new EventParams(eventBuilder);
        billing.payment.BillingHelper.Builder config = billing.payment.BillingHelper.newBuilder();
        config.context = getContext();
        config.callback = this;
        // The child fragment manager ties the helper's fragments to this dialog.
        config.fragmentManager = getChildFragmentManager();
        config.params = eventParams;
        presenter = config.build();
        presenter.init();
        AnalyticsEvents.trackSourceEvent("event_vip_dialog_show", source);
        // Paired with unregisterReceiver in onDismiss.
        BillingHelper.getInstance().registerReceiver(billingReceiver);
        return binding.getRoot();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (presenter != null) {
            presenter.release();
        }
        handler.removeCallbacks(autoScrollTask);
        BillingHelper.getInstance().unregisterReceiver(billingReceiver);
        BillingDialogManager.getInstance().notifyDismissed("VipDialogFragment");
        RewardManager.getInstance().requestReward();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                handler.removeCallbacks(autoScrollTask);
                break;
            case MotionEvent.ACTION_UP:
                handler.postDelayed(autoScrollTask, 4000);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
            BillingDialogManager.getInstance().setRewardSecond(258);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public final void onVerifyResult(VCProto.IABVerifyResponse responseStatus, boolean userCancel, PurchaseInfo purchaseInfo,
            com.android.billingclient.api.Purchase purchaseRecord) {
        // A verified subscription always shows the success dialog. Other verified purchases show
        // it only if VIP status was newly gained. Every verified result then sets the reward
        // second and closes the dialog.
        if (VerifyApi.isVerifySuccess(responseStatus)) {
            if (purchaseInfo == PurchaseInfo.SUBS) {
                VipDialogs.createVipSubscribeSuccessDialog(getActivity()).show();
            } else {
                boolean isSubscribedSuccess = !isVip
                        && (AccountHelper.getInstance().isLifetimeVip() || AccountHelper.getInstance().isVip());
                if (isSubscribedSuccess) {
                    VipDialogs.createVipSubscribeSuccessDialog(getActivity()).show();
                }
            }
            BillingDialogManager.getInstance().setRewardSecond(257);
            dismissAllowingStateLoss();
        } else if (!userCancel) {
            if (AppHelper.isActivityAlive(getActivity())) {
                if (binding.viewFlipper.getDisplayedChild() != 0) {
                    binding.viewFlipper.setDisplayedChild(0);
                }
                LBEToast.makeText(getActivity(), R.string.subscribe_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
