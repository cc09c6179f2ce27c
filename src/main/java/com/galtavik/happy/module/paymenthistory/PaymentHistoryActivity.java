/*
 * Shows the payment history web page. init reads target_url from the intent and sets up the
 * WebView with a JsBridge named "jsInteractive" and a GameWebViewClient, whose page callbacks
 * drive the header progress bar. It then requests a payment token and loads the page only after
 * the token arrives. The token is kept in url and returned to the page through getToken, while the
 * bridge callbacks closePager and jumpToHelp let the page close the screen or open the help chat.
 * A block-dialog change finishes the screen, and onDestroy undoes the listener and WebView wiring
 * that init set up.
 */
package com.galtavik.happy.module.paymenthistory;

import account.SessionManager;
import app.analytics.AnalyticsEvents;
import app.databinding.WebBinding;
import app.dalranex.WebViewHelper;
import app.jsbridge.BridgeListener;
import app.jsbridge.JsBridge;
import app.params.EventParams;
import com.galtavik.happy.module.track.EventTracker;
import ui.gift.ApiExecutor;
import weberror.LoadError;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.dialog.BlockDialogManager;
import com.galtavik.happy.module.game.GameWebViewClient;
import com.galtavik.happy.utility.UIHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import net.aihelp.config.ApiConfig;
import net.aihelp.init.AIHelpSupport;

public class PaymentHistoryActivity extends MiVideoChatActivity<WebBinding> implements BlockDialogManager.BlockDialogListener, BridgeListener, GameWebViewClient.GameWebCallback {
    public static final int DEFAULT_STATE = 0;
    /**
     * Page address from the intent; when it is null or empty, init shows a failure toast and calls
     * finish.
     */
    public String targetUrl = null;
    public JsBridge jsBridge = null;
    /**
     * Holds the payment token from the token request, not a page address; getToken hands it to the
     * page.
     */
    public String url;
    public GameWebViewClient gameHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_payment_history;
    }

    @Override
    public final void init() {
        BlockDialogManager.getInstance().addListener(this);
        UIHelper.fixStatusBar2(binding.spacer);
        Intent intent = getIntent();
        // An exception while reading the extra leaves targetUrl null, which the empty check below
        // treats like a missing address.
        try {
            targetUrl = intent.getStringExtra("target_url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(targetUrl)) {
            Toast.makeText(this.getApplicationContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
            finish();
        }
        WebView webView = binding.webView;
        jsBridge = new JsBridge(this);
        // Page scripts reach the bridge under the name jsInteractive.
        LinkedHashMap<String, app.dalranex.JsBridge> objects = new LinkedHashMap<>();
        objects.put("jsInteractive", jsBridge);
        gameHelper = new GameWebViewClient(this);
        WebViewHelper.configureWebView(webView, objects, null, gameHelper);
        webView.setBackgroundColor(Color.WHITE);
        binding.mHeader.titleText.setText(R.string.loading);
        showLoading(true);
        // The page is loaded only inside the token callback, so url already holds the token when
        // the page can call getToken; if the request fails, nothing is loaded and only a toast
        // appears.
        ApiExecutor.execute(
                ApiProvider.requestPaymentToken(),
                bindUntilDestroy(),
                resp -> {
                    dismissLoading();
                    this.url = resp.token;
                    webView.loadUrl(targetUrl);
                },
                error -> {
                    dismissLoading();
                    Toast.makeText(getApplicationContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
                }
        );
        AnalyticsEvents.trackSimpleEvent("event_payment_history_page_show");
    }

    /** Takes the loading state off the page before it loads again (after a failed token request). */
    public final void resetWebView() {
        dismissLoading();
    }

    @Override
    public final void onBlockDialogChanged() {
        finish();
    }

    @Override
    public final void onPageStarted2(String url) {
        // Does nothing when there is no binding, so no view is touched.
        if (binding == null) return;
        binding.mHeader.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished2(String url) {
        if (binding == null) return;
        binding.mHeader.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedError2(LoadError error) {
    }

    @Override
    public final void onBackPressed() {
        if (binding == null) {
            super.onBackPressed();
            return;
        }

        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BlockDialogManager.getInstance().removeListener(this);
        if (gameHelper != null) {
            gameHelper.callback = null;
        }
        if (binding == null) return;
        UIHelper.fixWebViewLeak(binding.webView, binding.container, jsBridge);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        init();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (binding != null) {
            binding.webView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (binding != null) {
            binding.webView.onResume();
        }
    }

    @Override
    public final void closePager() {
        runOnUiThread(() -> {
            finish();
        });
    }

    @Override
    public final void jumpToHelp(String orderId, EventParams params) {
        String currentJid = SessionManager.getCurrentJid();
        if (!TextUtils.isEmpty(currentJid)) {
            int atIndex = currentJid.indexOf("@");
            if (atIndex >= 0 && atIndex < currentJid.length()) {
                currentJid = currentJid.substring(0, atIndex);
            }
        }
        String finalUserId = currentJid + "_order_" + orderId;
        EventTracker.init();
        // Any Throwable from the help SDK or the tracking calls is caught and printed, so a
        // failure there leaves the screen open.
        try {
            String msg = MiApp.instance.getString(R.string.recharge_auto_recevie_message);
            EventTracker.updateUserInfo(params, finalUserId, msg);
            AIHelpSupport.show(new ApiConfig.Builder()
                    .setEntranceId("E001")
                    .setWelcomeMessage(msg)
                    .build());
            EventParams eventParams = AnalyticsEvents.newCommonParams();
            eventParams.put("uid", finalUserId);
            eventParams.put("source", "payment_history");
            AnalyticsEvents.sendEvent("event_pay_help_click", eventParams);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String getToken() {
        return this.url;
    }
}
