/*
 * Static helpers for the game WebViews. One builds the game URL with platform, account and locale
 * query parameters. The other applies a shared WebView configuration and attaches the given
 * clients and JavaScript bridges.
 */
package app.dalranex;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import account.SessionManager;

import com.galtavik.happy.R;
import com.galtavik.happy.module.game.GameWebViewClient;
import com.galtavik.happy.utility.LocaleSetter;

import java.util.LinkedHashMap;

public final class WebViewHelper {
    /**
     * Values are concatenated without URL encoding. baseUrl must therefore carry no query string
     * of its own, and the jid and language must be URL-safe. For example, a base ending in /game
     * yields /game?plat=android&jid=<jid>&lang=en&packageName=... .
     */
    public static String buildGameUrl(String baseUrl) throws Exception {
        return baseUrl
                + "?plat=android"
                + "&jid="
                + SessionManager.getCurrentJid()
                + "&lang=" + LocaleSetter.getInstance().getUserLocale().getLanguage()
                + "&packageName=com.galtavik.happy&versionCode=35";
    }

    @SuppressLint("JavascriptInterface")
    public static void configureWebView(WebView view, LinkedHashMap<String, ?> jsBridges
            , GameChromeClient chromeClient, GameWebViewClient webClient) {
        view.getSettings().setDefaultTextEncodingName("UTF-8");
        view.getSettings().setUseWideViewPort(true);
        view.getSettings().setLoadWithOverviewMode(true);
        // JavaScript must be enabled for the bridges added below to be callable from the page.
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        view.getSettings().setAllowFileAccess(true);
        view.getSettings().setSupportZoom(true);
        view.getSettings().setDatabaseEnabled(true);
        // Together with the database setting, this lets the page keep localStorage and Web SQL
        // data.
        view.getSettings().setDomStorageEnabled(true);
        view.setBackgroundColor(view.getContext().getResources().getColor(R.color.colorPrimaryDark));
        // Media may start playing without a user tap.
        view.getSettings().setMediaPlaybackRequiresUserGesture(false);
        view.getSettings().setPluginState(WebSettings.PluginState.ON);
        view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // A null client leaves the WebView's current client in place.
        if (null != chromeClient)
            view.setWebChromeClient(chromeClient);
        if (null != webClient)
            view.setWebViewClient(webClient);

        if (null != jsBridges) {
            // Each map key becomes the JavaScript global name for its bridge object, so page code
            // calls key.method(). Bridges become visible to the page on its next load, so this
            // must run before the game URL is loaded.
            for (String bridge : jsBridges.keySet())
                view.addJavascriptInterface(jsBridges.get(bridge), bridge);
        }
    }
}
