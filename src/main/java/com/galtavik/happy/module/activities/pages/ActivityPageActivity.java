/*
 * Shows a web page in a WebView, taken from the "target_url" intent extra, with a refresh button
 * and an error view that both reload it. init builds a JsBridgeHandler, a GameWebViewClient and a
 * GameChromeClient. Each of these is given this activity, and init wires them into the WebView
 * through WebViewHelper. Page start, finish and exit are reported to a shared WebPageState, whose
 * start time loadPage stamps on every load. UI changes requested by callbacks are posted with
 * runOnUiThread. onDestroy clears the back-references the helper objects hold before releasing the
 * WebView.
 */
package com.galtavik.happy.module.activities.pages;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.b_2;
import androidx.activity.g_2;
import androidx.appcompat.app.k_2;
import androidx.appcompat.widget.z0_2;

import app.databinding.AbstractHeaderBinding;
import app.dalranex.GameChromeClient;
import app.dalranex.WebViewHelper;

import com.facebook.j0_2;
import com.facebook.z_2;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.dialog.BlockDialogManager;
import com.galtavik.happy.module.game.GameWebViewClient;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import weberror.LoadError;
import page.bridge.PageProgressListener;
import page.bridge.JsBridgeHandler;
import page.bridge.WebPageState;
import page.bridge.WebPageView;

import java.util.LinkedHashMap;

public class ActivityPageActivity extends MiVideoChatActivity<AbstractHeaderBinding>
        implements BlockDialogManager.BlockDialogListener,
                    WebPageView,
                    GameWebViewClient.GameWebCallback {
    /**
     * Page address read from the "target_url" extra; every load builds its URL from it, so it must
     * be set before loadPage runs.
     */
    public String targetUrl = null;
    /**
     * Load-timing state created in init; loadPage writes its start time, and the page callbacks
     * report first track, finish and exit to it.
     */
    public WebPageState loadTimer;
    public JsBridgeHandler jsBridge = null;
    public GameChromeClient webClient;
    public GameWebViewClient dalraNex;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_activity_page;
    }

    @Override
    public final String getRoot() {
        return "activity_list";
    }

    @Override
    public final void init() {
        //器件初始化
        loadTimer = new WebPageState(this);
        // Registered here and removed in onDestroy; a change notification from the manager closes
        // this activity through onBlockDialogChanged.
        BlockDialogManager.getInstance().addListener(this);

        //顶部状态栏占位
        UIHelper.fixStatusBar2(binding.statusBarPlaceholder);
        UIHelper.fixStatusBar(binding.headerLayout);
        UIHelper.fixStatusBar(binding.titleView);

        // 解析参数
        Intent intent = getIntent();
        try {
            targetUrl = intent.getStringExtra("target_url");
            binding.titleView.setTargetName(intent.getStringExtra("target_title"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or empty URL shows a load-failed toast and closes the activity.
        if (TextUtils.isEmpty(targetUrl)) {
            Toast.makeText(getApplicationContext(), R.string.load_failed,
                    Toast.LENGTH_SHORT)
                    .show();
            this.finish();
        }

        //注入JS处理代码
        WebView customWeb = binding.webView;
        jsBridge = new JsBridgeHandler(this);
        // Name-to-object map handed to WebViewHelper.configureWebView together with both clients;
        // the bridge is entered under the key "jsInteractive".
        LinkedHashMap<String, Object> injection = new LinkedHashMap<>();
        injection.put("jsInteractive", jsBridge);
        dalraNex = new GameWebViewClient(this);
        webClient = new GameChromeClient(new PageProgressListener(this));
        WebViewHelper.configureWebView(customWeb, injection, webClient, dalraNex);
        customWeb.setBackgroundColor(Color.WHITE);

        // A load that throws falls back to showLoadFailure; the refresh button and the error view
        // below repeat the same pattern.
        try {
            loadPage();
        } catch (Exception e) {
            showLoadFailure();
        }

        // init the refresh button
        Drawable refresh = getResources().getDrawable(R.drawable.ic_refresh);
        // In right-to-left layouts the refresh icon is auto-mirrored.
        if(UIHelper.isRTL(this) && refresh != null) {
            refresh.setAutoMirrored(true);
        }
        binding.refreshButton.setImageDrawable(refresh);

        binding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    loadPage();
                } catch (Exception e) {
                    showLoadFailure();
                }
            }
        });

        // initialize the load error view
        binding.loadErrorView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view is hidden before the retry, so it only reappears if the new load
                // reports an error again.
                binding.loadErrorView.setVisibility(View.GONE);
                try {
                    loadPage();
                } catch (Exception e) {
                    showLoadFailure();
                }
            }
        });
    }

    //region 加载
    public final void loadPage() throws Exception {
        // Every call, including retries from the button or the error view, overwrites the start
        // time in loadTimer with System.nanoTime taken after loadUrl is issued.
        binding.webView.loadUrl(WebViewHelper.buildGameUrl(targetUrl));
        loadTimer.startNanos = System.nanoTime();
    }
    @Override
    public final void showLoadFailure() {
        // Posts the failure display to the UI thread, so it works from the catch blocks and from
        // callers on other threads.
        runOnUiThread(new b_2(this, 10));
    }
    @Override
    public final void onReceivedError2(LoadError error) {
        error.toString();
        //显示异常
        if(binding != null) {
            // With no network the error view shows its no-network state, otherwise the generic
            // load-failure state; the binding check skips both once the binding is gone.
            if(!DeviceUtils.isNetworkAvailable(this)) {
                binding.loadErrorView.showNoNetWork();
            } else {
                binding.loadErrorView.showLoadFail();
            }
        }
    }
    //endregion

    //region 屏蔽
    @Override
    public final void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the WebView so it pauses and resumes with the screen.
        if(binding != null) binding.webView.onResume();
    }
    @Override
    public final void onPause() {
        super.onPause();
        if(binding != null) binding.webView.onPause();
    }
    @Override
    public final void onBlockDialogChanged() { finish(); }
    //endregion

    //region  WebPageView implementation
    @Override public final void showLoading() { runOnUiThread(new z0_2(this, 7)); }
    @Override public final void hideLoading() { runOnUiThread(new k_2(this, 10)); }
    @Override public final void showMessage(String message) { runOnUiThread(new z_2(12, this, message)); }
    @Override public final void showPageError() { runOnUiThread(new g_2(this, 6)); }
    //endregion

    //region  game callback implementation
    @Override
    public final void onPageStarted2(String url) {
        // Page start and finish events from the web client callback are forwarded as timing
        // reports.
        loadTimer.reportFirstTrack();
    }
    @Override
    public final void onPageFinished2(String url) {
        loadTimer.reportLoadFinish();
    }
    @Override
    public final void setPageTitle(String title) {
        runOnUiThread(new j0_2(9, this, title));
    }

    @Override
    public final void stopLoadTimer() { loadTimer.reportPageExit(); }
    //endregion

    //region 释放
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the re-run init read the new extras through getIntent
        // and load the new URL.
        setIntent(intent);
        init();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BlockDialogManager.getInstance().removeListener(this);
        // Clears the back-references held by the page state, web client and chrome client, so they
        // no longer point at the destroyed activity.
        if(loadTimer != null) loadTimer.activity = null;
        if(dalraNex != null) dalraNex.callback = null;
        if(webClient != null) webClient.progressListener = null;

        if (binding == null) return;
        // The WebView is released together with its container and the bridge, only while the
        // binding still exists.
        UIHelper.fixWebViewLeak(binding.webView, binding.webContainer, jsBridge);
    }
    //endregion
}
