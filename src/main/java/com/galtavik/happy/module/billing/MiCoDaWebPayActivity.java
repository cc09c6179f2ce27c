/*
 * Runs a CODA web payment in a fragment and judges the outcome by comparing the account's gems
 * balance before and after. start requires a bundle with "EXTRA_URL" and passes it under
 * "extra_bundle"; onCreate logs a show event, records the starting balance and paid tier, and
 * refreshes account info. The back key, the toolbar back button and both PaymentResultListener
 * callbacks go through scheduleFinish, which waits 500 ms, fetches account info, hands it to
 * AccountInfoNotifier, then logs the result, broadcasts it and finishes. The handler is created
 * before the URL check, while the binding only exists once a URL is present.
 */
package com.galtavik.happy.module.billing;

import android.content.Context;
import android.content.Intent;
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
import com.galtavik.happy.module.track.EventTracker;
import com.galtavik.happy.utility.LocaleSetter;
import com.galtavik.happy.utility.Logger;
import com.galtavik.happy.utility.ResponseListener;
import com.galtavik.happy.utility.UIHelper;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import io.reactivex.disposables.Disposable;

public class MiCoDaWebPayActivity extends AppCompatActivity implements PaymentResultListener {

    /**
     * Payment page URL from the "EXTRA_URL" key of the "extra_bundle" bundle.
     */
    private String url = null;
    private Set<Disposable> disposables = new HashSet<>();

    private ActivityPaytmWebBinding binding = null;

    private Handler handler;

    /**
     * The incoming bundle, later given "extra_result" and "extra_msg" and broadcast as the payment
     * result.
     */
    private Bundle extras;
    /**
     * Gems balance before paying; -1 until onCreate reads it, then replaced when the first account
     * fetch returns.
     */
    private long originGems = -1;

    /**
     * Lets only the first account response report, since each run of finishRunnable starts its own
     * fetch.
     */
    private boolean resultReported = false;
    /**
     * Paid tier at start: 2 for a top user, 1 for a paid user, 0 otherwise.
     */
    private int paymentStatus;

    /**
     * Throws at once when the bundle is null or lacks "EXTRA_URL", so the page never opens without
     * a URL key.
     */
    public static void start(Context context, Bundle extras) {
        if (extras == null || !extras.containsKey("EXTRA_URL")) {
            throw new RuntimeException("invalid order url, please set up url through Intents.EXTRA_URL");
        }
        Intent intent = new Intent(context, MiCoDaWebPayActivity.class);
        intent.putExtra("extra_bundle", extras);
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // From Android N on, the base context is wrapped with the user's locale, falling back to
        // the current locale.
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
        // Created before the URL check, so onDestroy can use it even when the screen finishes
        // early.
        handler = new Handler(Looper.getMainLooper());

        extras = getExtraBundle();
        url = (getIntent() != null &&
                getIntent().getBundleExtra("extra_bundle") != null
                && getIntent().getBundleExtra("extra_bundle").containsKey("EXTRA_URL"))
                ? getIntent().getBundleExtra("extra_bundle").getString("EXTRA_URL") : null;
        // The show event is logged before the empty-URL check, so empty URLs are tracked too.
        EventTracker.logWebPayShow("event_show_coda_wep_pay", IntentHelper.convertBundle(getExtraBundle()), url);
        // With no URL the binding stays null and scheduleFinish returns early.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.lq);
        UIHelper.fixStatusBar(binding.toolbarLayout.toolbar);

        if (PayTMUtils.needsFix(this)) {
            PayTMUtils.applyFix(this);
        }

        // Top is tested before paid, so a user who is both gets 2.
        if (CoinBalanceHelper.getInstance().isTopUser()) {
            paymentStatus = 2;
        } else if (CoinBalanceHelper.getInstance().isPaidUser()) {
            paymentStatus = 1;
        } else {
            paymentStatus = 0;
        }

        originGems = CoinBalanceHelper.getGemsBalance(CoinBalanceHelper.getInstance().getAccountInfo());
        binding.toolbarLayout.tvTitle.setText(R.string.dp);
        binding.toolbarLayout.ivRight.setVisibility(View.INVISIBLE);
        binding.toolbarLayout.ivBack.setOnClickListener(v -> scheduleFinish());

        // The web fragment goes into container R.id.jd, tagged
        // "fragment_tag_MiCoDaWebPayActivity".
        WebFragmentFactory fragmentFactory = WebFragmentFactory.newInstance(url, true);
        getSupportFragmentManager()
                .a()
                .a(R.id.jd,
                        fragmentFactory,
                        String.format(Locale.US, "fragment_tag_%s", MiCoDaWebPayActivity.class.getSimpleName()))
                .c();

        // The callback re-reads the starting balance from CoinBalanceHelper's cached info, not
        // from the delivered argument.
        AccountInfoNotifier.getInstance().fetchAccountInfo(
                (ResponseListener<VCProto.AccountInfo>) accountInfo -> onAccountInfo(accountInfo));
    }

    private void onAccountInfo(VCProto.AccountInfo accountInfo) {
        originGems = CoinBalanceHelper.getGemsBalance(CoinBalanceHelper.getInstance().getAccountInfo());
    }

    /**
     * Null when there is no intent or it has no "extra_bundle".
     */
    private Bundle getExtraBundle() {
        if (getIntent() != null) {
            return getIntent().getBundleExtra("extra_bundle");
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        scheduleFinish();
    }

    /**
     * Shows the loading view and reposts finishRunnable 500 ms ahead after removing any pending
     * copy, so repeated triggers collapse into one run.
     */
    public final void scheduleFinish() {
        if (handler == null || binding == null) {
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        handler.removeCallbacks(finishRunnable);
        handler.postDelayed(finishRunnable, 500);
    }

    /**
     * With originGems 100, a balance of 150 is success; a balance of 100 is success only if the
     * user is now top tier and started below 2, otherwise "coins_not_increased". Every outcome is
     * logged as "event_coda_recharge_result".
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            disposables.add(AccountInfoNotifier.getInstance().fetchAccountInfo(new ResponseListener() {
                @Override
                public void onResponse(Object data) {
                    VCProto.AccountInfo accountInfo = (VCProto.AccountInfo) data;
                    if (resultReported) {
                        return;
                    } else {
                        resultReported = true;
                    }
                    try {
                        if (accountInfo != null
                                && accountInfo.userAccount != null) {
                            long balance = accountInfo.userAccount.gemsBalance;
                            // The fetched info is handed to AccountInfoNotifier before the
                            // comparison.
                            AccountInfoNotifier.getInstance().updateAccountInfo(accountInfo);
                            if (balance > originGems) {
                                // Only this branch stores "CODA" as the last successful payment;
                                // the not-increased branch clears the key to "".
                                ConfigPreferences.getInstance().putString("last_success_payment", "CODA");

                                if (extras == null) {
                                    extras = new Bundle();
                                }
                                extras.putString("extra_result", "success");
                                extras.putString("extra_msg", "success");

                                EventTracker.logPaymentResult("event_coda_recharge_result", "success", "success", extras);
                                PaymentBroadcastHelper.getInstance().sendResult(extras);
                            } else {
                                // 没有coins增加，检查付费状态是否变化
                                if (CoinBalanceHelper.getInstance().isTopUser() && paymentStatus != 2) {
                                    if (extras == null) {
                                        extras = new Bundle();
                                    }
                                    extras.putString("extra_result", "success");
                                    extras.putString("extra_msg", "success");
                                    EventTracker.logPaymentResult("event_coda_recharge_result", "success", "success", extras);

                                    PaymentBroadcastHelper.getInstance().sendResult(extras);
                                } else {
                                    ConfigPreferences.getInstance().putString("last_success_payment", "");

                                    if (extras == null) {
                                        extras = new Bundle();
                                    }
                                    String msg = "coins_not_increased";
                                    extras.putString("extra_result", "failed");
                                    extras.putString("extra_msg", msg);
                                    EventTracker.logPaymentResult("event_coda_recharge_result", "failed", msg, extras);

                                    PaymentBroadcastHelper.getInstance().sendResult(extras);
                                }
                            }

                        } else {
                            if (extras == null) {
                                extras = new Bundle();
                            }
                            String reason = "invalid_response";
                            extras.putString("extra_result", "failed");
                            extras.putString("extra_msg", reason);
                            EventTracker.logPaymentResult("event_coda_recharge_result", "failed", reason, extras);

                            PaymentBroadcastHelper.getInstance().sendResult(extras);
                        }
                    } catch (Exception e) {
                        Logger.error(e);
                        // The reason joins a prefix and the message, e.g. "timeout" gives
                        // "exception_timeout".
                        String reason = String.format(Locale.US, "%s_%s", "exception", e.getMessage());
                        if (extras == null) {
                            extras = new Bundle();
                        }
                        extras.putString("extra_result", "failed");
                        extras.putString("extra_msg", reason);
                        EventTracker.logPaymentResult("event_coda_recharge_result", "failed", reason, extras);

                        PaymentBroadcastHelper.getInstance().sendResult(extras);
                    } finally {
                        // Runs after every outcome, including an exception, once the guard has
                        // passed.
                        finish();
                    }
                }
            }));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending post keeps finishRunnable from starting a fetch after destroy;
        // disposing stops fetches already running.
        handler.removeCallbacks(finishRunnable);

        IntentHelper.disposeAll(disposables);
    }

    /**
     * Both callbacks ignore the reported outcome; finishRunnable's balance check decides it.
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
