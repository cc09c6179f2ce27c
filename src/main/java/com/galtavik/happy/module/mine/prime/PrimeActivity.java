/*
 * Shows the prime membership page: a fixed list of four benefits, plus either the member's profile
 * card or, for non-members, gem progress toward the prime threshold and a purchase area. For
 * non-members, init binds the progress and purchase layouts, starts a repeating loading animator,
 * and creates a billing helper whose callback picks a SKU once SKUs load. Purchase outcomes arrive
 * two ways: through the billing callback's verify result and through a broadcast receiver. Each
 * path either swaps in the member card or recomputes the remaining-gem text and the SKU. The
 * receiver is registered in init's non-member branch and unregistered in onDestroy, which also
 * releases billing and stops the animator.
 */
package com.galtavik.happy.module.mine.prime;

import account.AccountHelper;
import account.SessionManager;

import app.analytics.AnalyticsEvents;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import billing.payment.BillingCallback;
import billing.payment.BillingHelper;


import com.android.billingclient.api.Purchase;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.activities.view.PrimeAnimationDispatcher;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.coin.DelegatingClickListener;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.utility.UIHelper;

import app.common.AppHelper;

import app.databinding.ActivityPrimeBinding;
import app.databinding.ConstraintItemBinding;
import app.databinding.DescriptionBinding;
import app.databinding.ProgressDialogBinding;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import purchase.PurchaseInfo;

import scene.BasicSceneAnimation;
import scene.DefaultSceneAnimation;
import scene.LayoutScene;
import scene.SceneAnimation;
import scene.SceneIds;
import scene.SceneSwitcher;

import app.store.EventParams;
import app.store.RechargeSource;

import app.billing.VerifyApi;

public class PrimeActivity extends MiVideoChatActivity<ActivityPrimeBinding> {
    /**
     * Set only in init's non-member branch, from the first child of cardContainer;
     * purchaseReceiver and showPriceText read its views.
     */
    public ProgressDialogBinding progressBinding;
    /**
     * Taken from purchaseContainer's first child, and rebound when a failed verify re-inflates the
     * default bottom layout.
     */
    public DescriptionBinding bottomBinding;
    /**
     * Runs the posted SKU assignment on the main thread; its pending posts are dropped in
     * onDestroy.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by startLoading and reused afterwards.
     */
    public ValueAnimator loadingAnimator;

    /**
     * Length in milliseconds of one loading-animation cycle.
     */
    public final int delayMillis = 1000;
    public long lastTime = 0;

    /**
     * Both are read back from the extras written by start; source goes into the page-show event
     * and root into the billing event params.
     */
    public String source;
    public String root;

    public BillingHelper billingManager;
    /**
     * The COINS_STORE SKU list, null until onSkusLoaded runs.
     */
    public List<SkuItem> skuItems;
    /**
     * chooseSku never clears this, so a run that finds no match keeps the earlier choice.
     */
    public SkuItem selectedSku;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Opens the page with source and root stored as extras under the keys init reads.
     */
    public static void start(Context context, String source, String root) {
        Intent intent = new Intent(context, PrimeActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_prime;
    }

    @Override
    public final void init() {
        source = getIntent().getStringExtra("source");
        root = getIntent().getStringExtra("root");

        UIHelper.fixStatusBar(binding.statusBar);
        // Stays 0 without main info, so the first benefit text is formatted with 0 extra gems.
        int number = 0;
        if (SessionManager.getInstance().getMainInfo() != null) {
            number = SessionManager.getInstance().getMainInfo().starCallExtraGems;
        }
        String content_one = this.getResources()
            .getString(R.string.benefit_content_one, number);
        // Four benefits in fixed order; only the first has formatted content.
        ArrayList<PrimeBenefit> benefits = new ArrayList<>(4);
        benefits.add(
            new PrimeBenefit(R.drawable.ic_prime_discount,
                getResources().getString(R.string.prime_discount),
                content_one));
        benefits.add(
            new PrimeBenefit(R.drawable.ic_prime_uniqueicon,
                getResources().getString(R.string.unique_icon),
                getResources().getString(R.string.benefit_content_two)));
        benefits.add(
            new PrimeBenefit(R.drawable.ic_prime_priorityanswering,
                getResources().getString(R.string.prioity_answer),
                getResources().getString(R.string.prioity_answer_con)));
        benefits.add(
            new PrimeBenefit(R.drawable.ic_prime_dedicated_support,
                getResources().getString(R.string.dedicated_support),
                getResources().getString(R.string.dedicated_support_con)));
        PrimeBenefitAdapter adapter = new PrimeBenefitAdapter(this, benefits);
        binding.benefitList.setLayoutManager(new LinearLayoutManager(this));
        binding.benefitList.setAdapter(adapter);

        boolean isPrime = AccountHelper.getInstance().isPrimeMember();
        // Members get the card with the 5 ms transition and skip all billing setup.
        if (isPrime) {
            showUserCard(true);
        } else {
            VCProto.MainInfoResponse info = SessionManager.getInstance().getMainInfo();
            ViewDataBinding statusContainer = DataBindingUtil.a(binding.cardContainer.getChildAt(0));
            ViewDataBinding purchaseContainer = DataBindingUtil.a(binding.purchaseContainer.getChildAt(0));
            // Both container children must be the expected bindings and main info must exist;
            // otherwise the page closes before any billing work starts.
            if (info == null
                || !(statusContainer instanceof ProgressDialogBinding)
                || !(purchaseContainer instanceof DescriptionBinding)) {
                finish();
                return;
            }
            progressBinding = (ProgressDialogBinding) statusContainer;
            bottomBinding = (DescriptionBinding) purchaseContainer;
            // For example, with 500 required and 200 purchased, the bar shows 200 of 500, the
            // status text reads "200/500" and the price text shows 300.
            showPriceText(info.primeRequireGems);
            progressBinding.progressBar.setMax(info.primeRequireGems);
            if (SessionManager.getUserAccountInfo() != null) {
                progressBinding.progressBar.setProgress(SessionManager.getUserAccountInfo().purchaseGems);
                progressBinding.statusText.setText(
                    SessionManager.getUserAccountInfo().purchaseGems + "/" + info.primeRequireGems);
            }
            startLoading();
            // Billing events use the fixed source "prime_page" rather than the launch source, with
            // root taken from the intent.
            EventParams.Builder paramsBuilder = new EventParams.Builder();
            paramsBuilder.source = "prime_page";
            paramsBuilder.root = root;
            paramsBuilder.activityName = this.getClass().getSimpleName();
            EventParams params = new EventParams(paramsBuilder);
            BillingHelper.Builder builder = new BillingHelper.Builder();
            builder.context = this;
            builder.callback = billingListener;
            builder.fragmentManager = this.getSupportFragmentManager();
            builder.params = params;
            billingManager = new BillingHelper(builder);
            // Loaded SKUs and verify results come back through billingListener.
            billingManager.init();
            // 注册观察者
            com.galtavik.happy.module.billing.util.BillingHelper.getInstance().registerReceiver(purchaseReceiver);
            binding.purchaseContainer.setOnClickListener(new DelegatingClickListener(this, 9));
        }
        // Sent for members and non-members alike, with prime_user set to yes or no.
        String eventName = "event_prime_page_show";
        app.params.EventParams eventParams = AnalyticsEvents.newCommonParams();
        eventParams.put("user_jid", SessionManager.getCurrentJid());
        eventParams.put("source", source);
        eventParams.put("prime_user", isPrime ? "yes" : "no");
        AnalyticsEvents.sendEvent(eventName, eventParams);
    }

    public final BillingCallback billingListener = new BillingCallback() {
        @Override
        public void onSkusLoaded(Map<Integer, List<SkuItem>> skuMap) {
            // A missing COINS_STORE entry leaves skuItems null, so chooseSku then selects nothing.
            List<SkuItem> items = skuMap.get(RechargeSource.COINS_STORE.getValue());
            skuItems = items;
            // Choosing needs the purchased-gem count, so without account info no SKU is picked
            // here.
            if (SessionManager.getUserAccountInfo() != null) {
                chooseSku(PrimeActivity.this);
            }
        }

        @Override
        public void onVerifyResult(
            VCProto.IABVerifyResponse resp, boolean isUpgrade,
            PurchaseInfo pinfo, Purchase result) {
            // Results that arrive after the page has closed are ignored.
            if (!AppHelper.isActivityAlive(PrimeActivity.this)) {
                return;
            }
            // Success needs a verified response, a non-upgrade purchase and a non-null Purchase;
            // anything else, including a verified upgrade, falls to the else branch.
            if (VerifyApi.isVerifySuccess(resp) && !isUpgrade && result != null) {
                if (loadingAnimator != null) {
                    // Listeners are removed first so that end() does not deliver a final frame to
                    // the dispatcher.
                    loadingAnimator.removeAllUpdateListeners();
                    loadingAnimator.end();
                }
                LayoutScene scene =
                    LayoutScene.forLayout(PrimeActivity.this,
                        binding.purchaseContainer,
                        R.layout.prime_activity_bottom_paying);
                animateSceneChange(scene, false);
                UIHelper.showToast(getString(R.string.purchase_success));
                AnalyticsEvents.trackValueEvent("event_become_prime", "user_jid",
                    SessionManager.getCurrentJid());
                showUserCard(false);
            } else {
                // On failure, the default bottom layout is restored, the loading animation
                // restarts, bottomBinding is rebound to the new child and the SKU is chosen again.
                LayoutScene scene =
                    LayoutScene.forLayout(PrimeActivity.this,
                        binding.purchaseContainer,
                        R.layout.prime_activity_bottom_default);
                animateSceneChange(scene, false);
                startLoading();
                // Re-read because the inflate replaced the child; if the root already had a
                // pending change, no inflate happened and the old child is read.
                ViewDataBinding viewBinding = DataBindingUtil.a(binding.purchaseContainer.getChildAt(0));
                if (viewBinding instanceof DescriptionBinding) {
                    bottomBinding = (DescriptionBinding) viewBinding;
                    chooseSku(PrimeActivity.this);
                }
            }
        }
    };

    /**
     * Picks the first SKU, in list order, whose count is strictly above the gems still needed.
     */
    public static void chooseSku(PrimeActivity activity) {
        int alreadyPurchaseCoins = 0;
        if (SessionManager.getUserAccountInfo() != null) {
            alreadyPurchaseCoins = SessionManager.getUserAccountInfo().purchaseGems;
        }
        SessionManager sessionManager = SessionManager.getInstance();
        // stays -1 when the main info is not available
        int requireCoins = -1;
        try {
            requireCoins = sessionManager.getMainInfo().primeRequireGems;
        } catch (Exception ignore) {
        }
        // For example, 500 required and 200 purchased leaves 300; for counts 100, 300 and 600, 600
        // is chosen because 300 is not above 300. Without main info, 200 purchased gives -201, so
        // the first item with a count above that is taken.
        int remaining = requireCoins - alreadyPurchaseCoins;
        if (activity.skuItems != null) {
            for (SkuItem item : activity.skuItems) {
                if (!activity.skuItems.isEmpty() && item.getCounts() > remaining) {
                    activity.selectedSku = item;
                    break;
                }
            }
        }
        if (activity.selectedSku != null) {
            // Posted through the main handler so the assignment runs on the main thread; onDestroy
            // drops it if it is still pending.
            activity.handler.post(() -> activity.billingManager.sku = activity.selectedSku);
        }
    }

    public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts received after the page has closed are ignored.
            if (!AppHelper.isActivityAlive(PrimeActivity.this)) {
                return;
            }
            boolean result = com.galtavik.happy.module.billing.util.BillingHelper.getInstance().isSuccessResult(intent);
            if (result) {
                UIHelper.showToast(getString(R.string.purchase_success));
                // A successful purchase that still leaves the user short of prime refreshes the
                // price, the progress and the SKU, since the remaining gap has shrunk.
                if (AccountHelper.getInstance().isPrimeMember()) {
                    showUserCard(false);
                    AnalyticsEvents.trackValueEvent("event_become_prime", "user_jid",
                        SessionManager.getCurrentJid());
                } else {
                    chooseSku(PrimeActivity.this);
                    if (SessionManager.getInstance().getMainInfo() != null) {
                        showPriceText(SessionManager.getInstance().getMainInfo().primeRequireGems);
                        if (SessionManager.getUserAccountInfo() != null) {
                            progressBinding.progressBar.setProgress(
                                SessionManager.getUserAccountInfo().purchaseGems);
                            progressBinding.statusText.setText(
                                SessionManager.getUserAccountInfo().purchaseGems
                                    + "/" + SessionManager.getInstance().getMainInfo().primeRequireGems);
                        }
                    }
                }
            } else {
                // A failed purchase re-enables the purchase area.
                binding.purchaseContainer.setEnabled(true);
            }
        }
    };

    /**
     * Builds a 0-to-1 animator that restarts forever with cycles of delayMillis, and only once;
     * later calls restart it only when stopped, so the dispatcher listener is never added twice.
     */
    public final void startLoading() {
        if (loadingAnimator == null) {
            loadingAnimator = ValueAnimator.ofFloat(0, 1)
                .setDuration(delayMillis);
            loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
            loadingAnimator.addUpdateListener(new PrimeAnimationDispatcher(this, 1));
            loadingAnimator.start();
        } else {
            if (!loadingAnimator.isRunning()) {
                loadingAnimator.start();
            }
        }
    }


    /**
     * Swaps the layout held by a scene's root and arms a transition that the switch listener
     * plays.
     */
    public static void animateSceneChange(LayoutScene scene, boolean animator) {
        SceneAnimation transition = new BasicSceneAnimation();
        // True gives a near-instant 5 ms transition and false gives a 300 ms one.
        transition.duration = animator ? 5 : 300;
        DefaultSceneAnimation defaultAnimation = SceneSwitcher.defaultAnimation;
        ArrayList<ViewGroup> pendingRoots = SceneSwitcher.pendingRoots;

        final ViewGroup sceneRoot = scene.sceneRoot;

        // a root that already has a pending change is left alone
        if (!pendingRoots.contains(sceneRoot)) {
            pendingRoots.add(sceneRoot);

            // Set up a transition to be triggered on scene change
            transition = transition.clone();
            transition.setSceneRoot(sceneRoot);

            LayoutScene oldScene =
                (LayoutScene) sceneRoot.getTag(SceneIds.transition_current_scene);
            // View removal is allowed only when the previous scene recorded on the root was built
            // from a layout id.
            boolean isRemoved = oldScene == null ? false : oldScene.layoutId > 0;
            if (isRemoved) {
                transition.allowViewRemoval();
            }

            // Change to new scene
            SceneSwitcher.sceneChangeSetup(sceneRoot, transition);

            int layoutId = scene.layoutId;
            // For a positive layout id the children are replaced, and inflate attaches the new
            // layout as the root's child, which callers then read with getChildAt(0).
            if (layoutId > 0) {
                sceneRoot.removeAllViews();
                if (layoutId > 0) {
                    LayoutInflater.from(scene.context).inflate(layoutId, sceneRoot);
                } else {
                    sceneRoot.addView(null);
                }
            }
            // Recording the scene lets the next call on this root see it as the old scene.
            sceneRoot.setTag(SceneIds.transition_current_scene, scene);

            SceneSwitcher.SwitchListener listener = new SceneSwitcher.SwitchListener(sceneRoot, transition);
            sceneRoot.addOnAttachStateChangeListener(listener);
            // One listener watches both attach-state changes and pre-draw, and receives the root
            // and the transition.
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);

        }
    }

    public final void showPriceText(int requirePrimeCoins) {
        if (SessionManager.getUserAccountInfo() != null) {
            // Remaining gems are required minus purchased, prefixed with "$ "; for example, 500
            // and 200 give "$ 300".
            String coins = "$ " + (requirePrimeCoins - SessionManager.getUserAccountInfo().purchaseGems);
            String purchaseText = getResources().getString(R.string.purchae_coins_for_prime, coins);

            // The amount is located in the formatted string; if the resource text does not contain
            // it, no spans are applied.
            int start = purchaseText.indexOf(coins);
            SpannableString spannableString = new SpannableString(purchaseText);
            if (start >= 0 &&
                (start + coins.length()) <= spannableString.length()) {
                int priceColor = getResources().getColor(R.color.prime_enjoy_color);
                ForegroundColorSpan priceColorSpan = new ForegroundColorSpan(priceColor);
                ImageSpan imageSpan = new ImageSpan(this, R.drawable.ic_prime_coin);
                // The coin image covers the single "$" character, and the rest of the amount ("
                // 300") gets the prime color.
                spannableString.setSpan(imageSpan, start, start + 1, 0);
                spannableString.setSpan(priceColorSpan, start + 1, start + coins.length(), 0);
            }
            progressBinding.percentText.setText(spannableString);
        }
    }

    /**
     * Replaces cardContainer's content with the member card, then hides the hint and footer views.
     */
    public final void showUserCard(boolean animator) {
        LayoutScene scene =
            LayoutScene.forLayout(PrimeActivity.this,
                binding.cardContainer,
                R.layout.prime_user_card_layout);
        animateSceneChange(scene, animator);
        ViewDataBinding c = DataBindingUtil.a(binding.cardContainer.getChildAt(0));
        if (c instanceof ConstraintItemBinding) {
            ConstraintItemBinding holder = (ConstraintItemBinding) c;
            try {
                // A missing userProfile throws here; the catch below then leaves the name and
                // avatar unset.
                String nickName = Objects.requireNonNull(SessionManager.getInstance().userProfile, "userProfile is null").getName();
                String avatar = Objects.requireNonNull(SessionManager.getInstance().userProfile, "userProfile is null").getAvatarUrl();
                holder.subtitleView.setText(nickName);
                ImageLoader.load(holder.avatarView, avatar);
            } catch (NullPointerException ignore) {
            }
        }
        binding.hintView.setVisibility(View.GONE);
        binding.footerView.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        // After billing is released and the animator ends without a final frame, clearing the
        // handler stops a pending SKU post from running on the dead page.
        super.onDestroy();
        if (billingManager != null) {
            billingManager.release();
        }
        if (loadingAnimator != null) {
            loadingAnimator.removeAllUpdateListeners();
            loadingAnimator.end();
        }
        handler.removeCallbacksAndMessages(null);
        // 反注册观察者
        com.galtavik.happy.module.billing.util.BillingHelper.getInstance().unregisterReceiver(purchaseReceiver);
        // A reward request is made on every destroy, for members and non-members alike.
        RewardManager.getInstance().requestReward();
    }
}
