/*
 * Shared base for pages that host a WebView in a container view and follow the app's activity
 * lifecycle. Subclasses fill the public fields when they attach a page. release unregisters the
 * lifecycle forwarder and clears the back-references held by the web state, the web view client
 * and the chrome client, so those helpers stop calling into a page that is gone. openHomeTab
 * starts the home activity and then releases the page.
 */
package app.chat.entry;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.game.GameWebViewClient;
import com.galtavik.happy.module.home.NewHomeActivity;
import app.dalranex.GameChromeClient;
import app.dalranex.WebViewHelper;
import page.bridge.JsBridgeHandler;
import page.bridge.WebPageState;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseWebPage<T extends ViewDataBinding> {
    public T binding;
    public ViewGroup container;
    public ActivityLifecycleForwarder lifecycleCallbacks;
    public JsBridgeHandler jsBridge;
    public GameWebViewClient dalraNex;
    public GameChromeClient webRequest;
    public WebPageState webState;

    public BaseWebPage() {

    }

    /**
     * The url goes through WebViewHelper.buildGameUrl before loading. Any exception from that call
     * or from loadUrl reaches the caller; GameWebPage.attach releases the page when that happens.
     */
    public static void loadPageUrl(WebView webView, String url) throws Exception {
        url = WebViewHelper.buildGameUrl(url);
        webView.loadUrl(url);
    }

    /**
     * Each helper is null-checked because release may run before attach has built everything, or
     * more than once. The helper fields themselves stay set here; subclasses drop binding,
     * container and lifecycleCallbacks.
     */
    public void release() {
        ActivityLifecycleForwarder forwarder = lifecycleCallbacks;
        if (forwarder != null) {
            MiApp.instance.unregisterActivityLifecycleCallbacks(forwarder);
        }
        WebPageState webState = this.webState;
        if (webState != null) {
            webState.activity = null;
        }
        GameWebViewClient bridge = this.dalraNex;
        if (bridge != null) {
            bridge.callback = null;
        }
        GameChromeClient request = this.webRequest;
        if (request != null) {
            request.progressListener = null;
        }
    }

    public abstract void onActivityDestroyed(Activity activity);

    public abstract void onActivityPaused(Activity activity);

    public abstract void onActivityResumed(Activity activity);

    // Opens the home screen on the given first-level tab and releases this page.
    public final void openHomeTab(Activity activity, int index) {
        // Only the first-level tab comes from the caller; the second and third indices are always
        // 0. release runs right after startActivity, so the page is torn down as soon as the new
        // screen is requested.
        Intent intent = new Intent(activity, NewHomeActivity.class);
        intent.putExtra("first_tab_index", index);
        intent.putExtra("second_tab_index", 0);
        intent.putExtra("third_tab_index", 0);
        activity.startActivity(intent);
        release();
    }
}
