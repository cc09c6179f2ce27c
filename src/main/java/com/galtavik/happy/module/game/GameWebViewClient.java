/*
 * Forwards WebView page start, finish and error events to a GameWebCallback, which
 * GameCenterFragment and MiGameActivity implement, and decides how navigation URLs are handled.
 * Both shouldOverrideUrlLoading overloads route through handleUrl, which loads web links in the
 * same WebView and hands other schemes to an Activity. The owners set callback to null in
 * onDestroy, so every forward checks it first.
 */
package com.galtavik.happy.module.game;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galtavik.happy.utility.UIHelper;

import weberror.LoadError;

public final class GameWebViewClient extends WebViewClient {
    /**
     * Public so owners can clear it on destroy; while it is null, events are dropped.
     */
    public GameWebCallback callback;

    public GameWebViewClient(GameWebCallback gameWebCallback) {
        this.callback = gameWebCallback;
    }

    @Override
    public final void onLoadResource(WebView webView, String str) {
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        if (this.callback != null) {
            this.callback.onPageFinished2(str);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        if (this.callback != null) {
            this.callback.onPageStarted2(str);
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        // On API 23 and later the request-based overload reports errors, and its super call can
        // pass main-frame errors back here, so returning keeps the same failure from being
        // reported twice.
        if (Build.VERSION.SDK_INT >= 23) {
            return;
        }
        if (this.callback != null) {
            this.callback.onReceivedError2(new LoadError(i, str));
        }
    }

    @TargetApi(24)
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // The API 24 overload converts the request Uri to a string so both overloads share
        // handleUrl.
        return handleUrl(webView, webResourceRequest.getUrl().toString());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return handleUrl(webView, str);
    }

    @TargetApi(23)
    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if (this.callback != null) {
            // An empty or null description becomes "" so LoadError always receives a string.
            this.callback.onReceivedError2(new LoadError(webResourceError.getErrorCode(), TextUtils.isEmpty(webResourceError.getDescription()) ? "" : webResourceError.getDescription().toString()));
        }
    }

    /**
     * Returns true when the URL was handled here and false to let the WebView proceed; a null URL
     * returns false.
     */
    public static boolean handleUrl(WebView webView, String targetContent) {
        if (targetContent == null) {
            return false;
        }
        if (targetContent.startsWith("http://") || targetContent.startsWith("https://")) {
            // Web links are loaded into the same WebView explicitly and reported as handled.
            webView.loadUrl(targetContent);
            return true;
        }
        // Non-web schemes are handed to another app
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(targetContent));
            intent.setFlags(805306368);
            Activity activityFromView = UIHelper.getActivityFromView(webView);
            // With no Activity behind the view the intent cannot be started, so false leaves the
            // URL to the WebView.
            if (activityFromView == null) {
                return false;
            }
            activityFromView.startActivity(intent);
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public interface GameWebCallback {
        void onPageFinished2(String str);

        void onReceivedError2(LoadError loadError);

        void onPageStarted2(String str);
    }
}
