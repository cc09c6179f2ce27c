/*
 * onCreateView builds the view in code, in this order: a FrameLayout holding a WebView with
 * JavaScript and DOM storage on, an optional centered ProgressBar toggled by a WebViewClient, the
 * subclass's bridge, then the first load. onDestroyView removes the bridge and destroys the
 * WebView.
 */
package webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * A fragment showing one web page: the URL comes in its arguments under "EXTRA_URL", and
 * "EXTRA_SHOW_PROGRESS" shows a progress bar while a page loads. The page's script reaches the
 * subclass's bridge (createJsBridge) under the name "callback".
 */
public abstract class BaseWebFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;

    public WebView webView;
    public ProgressBar progressBar;

    /** The object the page's script calls, or null for none. */
    public abstract Object createJsBridge();

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments act as an empty bundle: the progress bar shows, and with no URL
        // nothing loads.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        FrameLayout layout = new FrameLayout(inflater.getContext());
        webView = new WebView(inflater.getContext());
        // JavaScript must be on for the page's script to run and reach the bridge.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        layout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The progress bar shows by default when the key is absent.
        if (args.getBoolean("EXTRA_SHOW_PROGRESS", true)) {
            progressBar = new ProgressBar(inflater.getContext());
            // Added after the WebView, so it draws on top of the page, centered.
            layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        // A custom client keeps page loads inside this WebView. progressBar is null when disabled,
        // hence the checks in both callbacks.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // Called once per view creation, so a recreated view gets a new bridge object.
        Object bridge = createJsBridge();
        if (bridge != null) {
            // Registered before loadUrl so that the first page already sees "callback".
            webView.addJavascriptInterface(bridge, "callback");
        }
        String url = args.getString("EXTRA_URL");
        // A null or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return layout;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The bridge is removed before destroy. The field is then nulled so a repeated call
            // skips this block.
            webView.removeJavascriptInterface("callback");
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
