/*
 * Limited-time first-recharge offer screen. init wires up a purchase helper, registers for billing
 * broadcasts and reward countdown ticks, and reads launch options from the intent. Loaded SKUs
 * fill the card with the first first-recharge item, and tapping it starts a purchase. A verified
 * purchase stops the countdown and sends RESULT_OK through the ResultReceiver supplied by the
 * launcher. When not in auto mode, entry and exit animate the card between its place and a point
 * taken from RewardManager's shared position. onDestroy undoes the registrations and asks
 * RewardManager for a reward.
 */
package com.galtavik.happy.module.dialog;

import app.databinding.ProfileLayoutBinding;
import app.analytics.AnalyticsEvents;
import app.billing.VerifyApi;
import app.params.EventParams;
import app.store.RechargeSource;
import billing.payment.BillingCallback;
import purchase.PurchaseInfo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.util.BillingHelper;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.utility.UIHelper;

import java.util.List;
import java.util.Map;

public class MiCountDownActivity extends MiVideoChatActivity<ProfileLayoutBinding> implements BillingCallback, RewardManager.RewardListener {

    /**
     * Animation offsets in pixels, computed in init from RewardManager's position.
     */
    public int offsetX;
    public int offsetY;
    public billing.payment.BillingHelper purchaseHelper;

    public SkuItem selectedSku;
    public ResultReceiver resultReceiver;

    /**
     * Set from the "auto" extra. It switches off the entry/exit animation and marks analytics as
     * "passive".
     */
    public boolean autoMode = false;
    public boolean offerShown = false;
    public final int clickIntervalMs = 1000;
    public long lastClickTime = 0;
    /**
     * Guards onBackPressed so a second press cannot restart the exit animation or finish twice.
     */
    public boolean dismissing = false;

    public static void launch(Activity activity, boolean auto) {
        Intent intent = new Intent(activity, MiCountDownActivity.class);
        // Inline receiver with the same rule as CountDownResultReceiver. new Handler() binds it to
        // the caller's thread looper, so the callback runs there.
        intent.putExtra("resultReceiver", new ResultReceiver(new Handler()) {
            @Override
            public final void onReceiveResult(int resultCode, Bundle resultData) {
                if (UIHelper.isActivityAlive(activity) && resultCode == Activity.RESULT_OK) {
                    LoadingDialog.a(activity);
                }
            }
        });
        intent.putExtra("auto", auto);
        activity.startActivity(intent);
        // To avoid animation jerk
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Story launches always use auto mode, with no entry animation, and an instant close on back.
     * The step and story id are carried into the purchase parameters built in init.
     */
    public static void launchWithStory(FragmentActivity activity, String storyId, String step) {
        Intent intent = new Intent(activity, MiCountDownActivity.class);
        intent.putExtra("resultReceiver", new CountDownResultReceiver(new Handler(), activity));
        intent.putExtra("auto", true);
        intent.putExtra("source", (String) null);
        intent.putExtra("step", step);
        intent.putExtra("story_id", storyId);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_count_down;
    }

    @Override
    public final String getRoot() {
        return "limited_time_offer_window";
    }

    /**
     * Sends the show event at most once per activity instance. The type is "passive" in auto mode
     * and "initiative" otherwise.
     */
    public final void trackOfferShown(String sku) {
        if (offerShown) return;
        offerShown = true;

        String eventType = autoMode ? "passive" : "initiative";
        EventParams params = AnalyticsEvents.newCommonParams();
        params.put("sku", sku);
        params.put("type", eventType);
        AnalyticsEvents.sendEvent("event_limited_time_offer_show", params);
    }

    @Override
    public final void onMove(int x, int y) {
    }

    /**
     * false plays the entry (alpha and scale 0→1, translate from offsetX/offsetY to 0); true plays
     * the reverse. ScaleAnimation without a pivot scales about the view's top-left corner. Only
     * the exit variant finishes the activity, when the 300 ms run ends.
     */
    public final void playExitAnimation(final boolean shouldExit) {
        float from = shouldExit ? 1.0F : 0.0F;
        float to = shouldExit ? 0.0F : 1.0F;
        AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
        ScaleAnimation scaleAnimation = new ScaleAnimation(from, to, from, to);
        TranslateAnimation translateAnimation = new TranslateAnimation(shouldExit ? 0.0F : (float)offsetX, shouldExit ? (float)offsetX : 0.0F, shouldExit ? 0.0F : (float)offsetY, shouldExit ? (float)offsetY : 0.0F);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        // Persist animation after it is finished, it does not get reset back to the start
        animationSet.setFillAfter(true);
        animationSet.setDuration(300);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
            }

            @Override public void onAnimationEnd(Animation animation) {
                if (shouldExit) {
                    finish();
                    // To avoid animation jerk
                    overridePendingTransition(0, 0);
                }
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }
        });

        binding.frame.startAnimation(animationSet);
    }

    @Override
    public final void init() {
        // Registrations made here are undone in onDestroy.
        BillingHelper.getInstance().registerReceiver(billingReceiver);
        RewardManager.getInstance().addListener(this);

        String storyId = getIntent().getStringExtra("story_id");
        String step = getIntent().getStringExtra("step");
        // Purchase parameters carry the fixed "limited_time_offer" source plus the step and story
        // id from the intent. Both may be null for plain launches.
        app.store.EventParams.Builder sourceBuilder = new app.store.EventParams.Builder();
        sourceBuilder.source = "limited_time_offer";
        sourceBuilder.step = step;
        sourceBuilder.storyId = storyId;
        sourceBuilder.activityName = this.getClass().getSimpleName();
        app.store.EventParams purchaseSource = new app.store.EventParams(sourceBuilder);
        billing.payment.BillingHelper.Builder helperBuilder = new billing.payment.BillingHelper.Builder();
        helperBuilder.context = this;
        helperBuilder.callback = this;
        helperBuilder.fragmentManager = getSupportFragmentManager();
        helperBuilder.params = purchaseSource;
        purchaseHelper = new billing.payment.BillingHelper(helperBuilder);

        purchaseHelper.init();

        binding.avatar.setOnClickListener(v -> onBackPressed());

        binding.infoLayout.setOnClickListener(v -> {
            // Taps before SKUs load are ignored because selectedSku is still null.
            if (selectedSku == null) return;
            // Ignore repeated taps within the click interval
            if (Math.abs(System.currentTimeMillis() - lastClickTime) < clickIntervalMs) return;
            lastClickTime = System.currentTimeMillis();

            if (purchaseHelper != null) {
                purchaseHelper.purchase(selectedSku);
            }
        });

        RewardManager rewardManager = RewardManager.getInstance();
        // The default position is stored back into the shared RewardManager, so later screens
        // reuse it.
        if (rewardManager.position == null) {
            rewardManager.position = RewardManager.computeDefaultPosition();
        }
        Point position = rewardManager.position;
        offsetX = position.x;
        // Example: a 1920-pixel-tall, 1080-pixel-wide screen gives (1920−1080)/2 = 420, so a
        // position y of 1500 yields offsetY 1080.
        offsetY = position.y - (UIHelper.getScreenHeight() - UIHelper.getScreenWidth(this)) / 2;

        resultReceiver = getIntent().getParcelableExtra("resultReceiver");

        autoMode = getIntent().getBooleanExtra("auto", false);
        // Only non-auto launches animate in.
        if (!autoMode) {
            playExitAnimation(false);
        }
    }

    public final BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BillingHelper.getInstance().isSuccessResult(intent)) {
                RewardManager.getInstance().stopCountdown();
            }
            finish();
        }
    };

    @Override
    public final void onBackPressed() {
        if (dismissing) return;
        dismissing = true;

        // Auto mode closes immediately; otherwise the exit animation finishes the activity when it
        // ends.
        if (autoMode) {
            finish();
            // To avoid animation jerk
            overridePendingTransition(0, 0);
        } else {
            playExitAnimation(true);
        }
    }

    @Override
    public final void onDestroy() {
        AnalyticsEvents.trackSimpleEvent("event_billing_page_close");

        if (purchaseHelper != null) {
            purchaseHelper.release();
        }
        // Stops receiving countdown ticks and billing broadcasts before requesting the next reward
        // and handing over to super.
        RewardManager.getInstance().listeners.remove(this);
        BillingHelper.getInstance().unregisterReceiver(billingReceiver);
        RewardManager.getInstance().requestReward();
        super.onDestroy();
    }

    @Override
    public final void onTime(int time) {
        // time is in seconds and 0 closes the screen. Example: 125 gives m=2 and s=5, shown as
        // "02" and "05". Minutes of 100 or more show three digits.
        if (time == 0) {
            finish();
        } else {
            int m = time / 60;
            int s = time % 60;
            String mm = (m < 10 ? "0" : "") + m;
            String ss = (s >= 10 ? "" : "0") + s;

            binding.genderText.setText(mm);
            binding.signText.setText(ss);
        }
    }

    @Override
    public final void onStartTime() {
    }

    @Override
    public final void onStopTime(boolean isAtTheLastTime) {
    }

    @Override
    public final void onSkusLoaded(Map<Integer, List<SkuItem>> skuMap) {
        // Only the first-recharge list is used, and only its first item. A missing or empty list
        // logs the show event with "empty" and leaves the card unfilled.
        int skuType = RechargeSource.FIRST_RECHARGE.getValue();
        List<SkuItem> skuList = skuMap.get(skuType);

        if (skuList == null || skuList.isEmpty()) {
            trackOfferShown("empty");
            return;
        }

        selectedSku = skuList.get(0);
        selectedSku.setSkuPlacement(RechargeSource.FIRST_RECHARGE);
        trackOfferShown(selectedSku.getProductId());
        binding.levelText.setText(String.valueOf(selectedSku.getCounts()));

        int rewardCounts = selectedSku.getRewardCounts();
        // The reward line appears only for a positive reward count and is hidden otherwise.
        if (rewardCounts > 0) {
            binding.nameText.setVisibility(View.VISIBLE);
            String rewardText = getString(R.string.give_coins, String.valueOf(rewardCounts));
            binding.nameText.setText(rewardText);
        } else {
            binding.nameText.setVisibility(View.GONE);
        }

        binding.ageText.setText(String.valueOf(selectedSku.getPrice()));

        float discount = selectedSku.getDiscount();
        // The discount badge is shown only for a positive discount, as the fraction times 100; for
        // example 0.25 displays "25.0". Otherwise its visibility is left as the layout set it.
        if (discount > 0) {
            binding.bottomFrame.setVisibility(View.VISIBLE);
            binding.cityText.setText(String.valueOf(discount * 100));
        }
    }

    @Override
    public final void onVerifyResult(VCProto.IABVerifyResponse response, boolean billingDismissed, PurchaseInfo purchaseInfo, com.android.billingclient.api.Purchase result) {
        // The loading indicator is dismissed in every case. A dismissed billing flow then returns
        // without any toast.
        dismissLoading();
        if (billingDismissed) return;

        if (VerifyApi.isVerifySuccess(response)) {
            RewardManager.getInstance().stopCountdown();
            LBEToast.a(this, R.string.purchase_success, Toast.LENGTH_SHORT).show();
            // On the launcher's side, RESULT_OK triggers LoadingDialog.a if that activity is still
            // alive.
            resultReceiver.send(Activity.RESULT_OK, null);
            finish();
        } else {
            LBEToast.a(this, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
