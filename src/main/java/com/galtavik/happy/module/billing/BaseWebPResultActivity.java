/*
 * Hosts a web payment page in a fragment and decides the outcome by comparing the account's gems
 * balance before and after the visit. onCreate reads the URL from the "extra_bundle" bundle,
 * records the starting balance and paid tier, and starts an account fetch that re-reads that
 * balance. The back key, the toolbar back button and both PaymentResultListener callbacks go
 * through scheduleFinish, which waits 500 ms, fetches account info again, reports success or
 * failure through onResult, a stored preference and a payment broadcast, then finishes. Subclasses
 * hook in through onInit and onResult.
 */
package com.galtavik.happy.module.billing;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.galtavik.happy.R;
import app.prefs.ConfigPreferences;
import com.galtavik.happy.databinding.ActivityPaytmWebBinding;
import com.galtavik.happy.module.account.AccountInfoNotifier;
import com.galtavik.happy.module.account.CoinBalanceHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.PaymentBroadcastHelper;
import com.galtavik.happy.module.live.IntentHelper;
import com.galtavik.happy.utility.LocaleSetter;
import com.galtavik.happy.utility.Logger;
import com.galtavik.happy.utility.ResponseListener;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import io.reactivex.disposables.Disposable;

public abstract class BaseWebPResultActivity extends AppCompatActivity implements PaymentResultListener {

    private String url = null;
    private Set<Disposable> disposables = new HashSet<>();

    private ActivityPaytmWebBinding binding = null;

    private Handler handler;

    /**
     * The incoming "extra_bundle" bundle; the result keys "extra_result" and "extra_msg" are
     * written into it and the same bundle is broadcast.
     */
    public Bundle extras;
    /**
     * Gems balance before paying; -1 until onCreate reads it, and overwritten again when the first
     * account fetch returns.
     */
    private long originGems = -1;

    /**
     * Makes only the first account response report a result, since each run of finishRunnable
     * starts its own fetch and later responses must not broadcast twice.
     */
    private boolean resultReported = false;
    /**
     * Paid tier at start: 2 for a top user, 1 for a paid user, 0 otherwise; used so that newly
     * reaching the top tier counts as success even without a gems increase.
     */
    private int paymentStatus;

    /**
     * Hook run after extras and url are read but before the empty-URL check, so it also runs when
     * the activity is about to finish and extras may be null.
     */
    public void onInit() {
    }

    /**
     * Hook called just before the broadcast with "success" or "failed" and a message: "success",
     * "coins_not_increased", "invalid_response" or "exception_" plus the exception message.
     */
    public void onResult(String result, String msg) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // From Android N on, the base context is wrapped with the user's chosen locale, falling
        // back to the current locale; older versions use the context unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = LocaleSetter.getInstance().userLocale;
            if (locale == null) {
                locale = LocaleSetter.getInstance().currentLocale;
            }
            super.attachBaseContext(LocaleSetter.wrapContext(newBase, locale));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = (getIntent() != null) ? getIntent().getBundleExtra("extra_bundle") : null;
        url = (extras != null) ? extras.getString("EXTRA_URL") : null;

        onInit();
        // A missing or empty URL ends the screen before handler and binding exist, so a later
        // scheduleFinish returns early and onDestroy skips the handler.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        if (PayTMUtils.needsFix(this)) {
            PayTMUtils.applyFix(this);
        }

        handler = new Handler(Looper.getMainLooper());
        binding = DataBindingUtil.setContentView(this, R.layout.lq);

        originGems = CoinBalanceHelper.getGemsBalance(CoinBalanceHelper.getInstance().getAccountInfo());
        // Top is tested before paid, so a user who is both gets 2.
        if (CoinBalanceHelper.getInstance().isTopUser()) {
            paymentStatus = 2;
        } else if (CoinBalanceHelper.getInstance().isPaidUser()) {
            paymentStatus = 1;
        } else {
            paymentStatus = 0;
        }

        binding.toolbarLayout.tvTitle.setText(R.string.s6);
        binding.toolbarLayout.ivRight.setVisibility(View.INVISIBLE);
        binding.toolbarLayout.ivBack.setOnClickListener(v -> onCloseClicked(v));

        // The web fragment goes into container R.id.jd under a tag built from WebPaymentActivity's
        // simple name, giving "fragment_tag_WebPaymentActivity".
        WebFragmentFactory fragmentFactory = WebFragmentFactory.newInstance(url, true);
        getSupportFragmentManager()
                .a()
                .a(R.id.jd,
                        fragmentFactory,
                        String.format(Locale.US, "fragment_tag_%s", WebPaymentActivity.class.getSimpleName()))
                .c();

        // When fresh account info arrives, onAccountInfo re-reads the starting balance from
        // CoinBalanceHelper's cached info, not from the delivered argument.
        AccountInfoNotifier.getInstance().fetchAccountInfo(
                (ResponseListener<VCProto.AccountInfo>) accountInfo -> onAccountInfo(accountInfo));
    }

    private void onCloseClicked(View v) {
        scheduleFinish();
    }

    private void onAccountInfo(VCProto.AccountInfo accountInfo) {
        //init coin check
        originGems = CoinBalanceHelper.getGemsBalance(CoinBalanceHelper.getInstance().getAccountInfo());
    }

    @Override
    public void onBackPressed() {
        scheduleFinish();
    }

    /**
     * Shows the loading view and reposts finishRunnable 500 ms ahead after removing any pending
     * copy, so several triggers within that window collapse into one run.
     */
    private void scheduleFinish() {
        if (binding == null || binding == null) {
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        handler.removeCallbacks(finishRunnable);
        handler.postDelayed(finishRunnable, 500);
    }

    /**
     * Fetches account info and decides the result: with originGems 100, a balance of 150 is
     * success; a balance of 100 is success only if the user is now top tier and started below 2,
     * otherwise "coins_not_increased". The disposable is kept so onDestroy can dispose the fetch.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            disposables.add(AccountInfoNotifier.getInstance().fetchAccountInfo(
                    (ResponseListener<VCProto.AccountInfo>) accountInfo -> {
                if (resultReported) {
                    return;
                } else {
                    resultReported = true;
                }
                try {
                    if (accountInfo != null
                            && accountInfo.userAccount != null) {
                        long balance = accountInfo.userAccount.gemsBalance;
                        Logger.debug("Finish: gemsBalance = " + balance + ", originGems = " + originGems);
                        if (balance > originGems) {
                            // Records the bundle's "extra_payment" value as the last successful
                            // payment; the failure branch below clears this key to "".
                            ConfigPreferences.getInstance().putString("last_success_payment", extras.getString("extra_payment"));
                            if (extras == null) {
                                extras = new Bundle();
                            }
                            extras.putString("extra_result", "success");
                            extras.putString("extra_msg", "success");

                            onResult("success", "success");
                            PaymentBroadcastHelper.getInstance().sendResult(extras);
                        } else {
                            // 没有coins增加，检查付费状态是否变化
                            if (CoinBalanceHelper.getInstance().isTopUser() && paymentStatus != 2) {
                                ConfigPreferences.getInstance().putString("last_success_payment", extras.getString("extra_payment"));
                                if (extras == null) {
                                    extras = new Bundle();
                                }
                                extras.putString("extra_result", "success");
                                extras.putString("extra_msg", "success");
                                onResult("success", "success");

                                PaymentBroadcastHelper.getInstance().sendResult(extras);
                            } else {
                                ConfigPreferences.getInstance().putString("last_success_payment", "");

                                if (extras == null) {
                                    extras = new Bundle();
                                }
                                String msg = "coins_not_increased";
                                extras.putString("extra_result", "failed");
                                extras.putString("extra_msg", msg);
                                onResult("failed", msg);
                                PaymentBroadcastHelper.getInstance().sendResult(extras);
                            }
                        }

                    } else {
                        if (extras == null) {
                            extras = new Bundle();
                        }
                        String msg = "invalid_response";
                        extras.putString("extra_result", "failed");
                        extras.putString("extra_msg", msg);
                        onResult("failed", msg);
                        PaymentBroadcastHelper.getInstance().sendResult(extras);
                    }
                } catch (Exception e) {
                    Logger.error(e);
                    // The reason joins a prefix and the message, e.g. a message of "timeout" gives
                    // "exception_timeout".
                    String reason = String.format(Locale.US, "%s_%s", "exception", e.getMessage());
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    extras.putString("extra_result", "failed");
                    extras.putString("extra_msg", reason);
                    onResult("failed", reason);
                    PaymentBroadcastHelper.getInstance().sendResult(extras);
                } finally {
                    // Runs after every outcome, including an exception, once the resultReported
                    // guard has passed.
                    finish();
                }
            }));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is null when onCreate returned early on an empty URL.
        if (handler != null) {
            handler.removeCallbacks(finishRunnable);
        }

        // Disposing the stored fetches stops their callbacks from touching this destroyed
        // activity.
        IntentHelper.disposeAll(disposables);
    }

    /**
     * Both payment callbacks ignore the reported outcome; the balance check in finishRunnable
     * decides it.
     */
    @Override
    public final void onPaymentChanged(boolean success) {
        scheduleFinish();
    }

    @Override
    public final void onPaymentCancelled() {
        scheduleFinish();
    }
}
