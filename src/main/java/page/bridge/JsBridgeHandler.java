/*
 * Exposes methods to page JavaScript through a WebView and forwards each call to one of three
 * targets: a PagerCallback, a JsBridgeCallback page host or a WebPageView. Each constructor sets
 * one target and leaves the others null, so calls meant for another target do nothing. Every
 * method copies its target into a local before the null check, so the field is read once and a
 * destroy() clearing it cannot null it between check and call. logEvent parses its parameter
 * string, sends an analytics event and then notifies the listener.
 */
package page.bridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;
import app.dalranex.JsBridge;
import jsbridge.JsBridgeCallback;

import java.util.HashMap;
import java.util.Map;

public final class JsBridgeHandler implements JsBridge {

    /**
     * Set only by the PagerCallback constructor; receives close, navigation, load-error and
     * event-logged calls.
     */
    public PagerCallback listener;

    public JsBridgeHandler(PagerCallback listener) {
        this.listener = listener;
    }

    /** The in-app page host (home banner, activity web entry) that page JavaScript drives. */
    public JsBridgeCallback host;

    /**
     * Sets only the page host, which receives ready, empty, refresh, navigation, back, alert and
     * close calls.
     */
    public JsBridgeHandler(JsBridgeCallback host) {
        this.host = host;
    }

    @JavascriptInterface
    public void pageReady() {
        JsBridgeCallback callback = host;
        if (callback != null) {
            callback.onReady();
        }
    }

    @JavascriptInterface
    public void pageEmpty() {
        JsBridgeCallback callback = host;
        if (callback != null) {
            callback.onEmpty();
        }
    }

    @JavascriptInterface
    public void refresh() {
        JsBridgeCallback callback = host;
        if (callback != null) {
            callback.onRefresh();
        }
    }

    @JavascriptInterface
    public void navigate(String url) {
        JsBridgeCallback callback = host;
        if (callback != null) {
            callback.onNavigate(url);
        }
    }

    @JavascriptInterface
    public void goBack() {
        JsBridgeCallback callback = host;
        if (callback != null) {
            callback.onBack();
        }
    }

    @JavascriptInterface
    public void alert(String message) {
        JsBridgeCallback callback = host;
        if (callback != null) {
            callback.onAlert(message);
        }
    }

    /** The page host that page JavaScript drives (loading bar, messages, title, errors). */
    public WebPageView view;

    /**
     * Sets only the page view, which receives loading, message, title, page-error, load-timer and
     * load-failure calls.
     */
    public JsBridgeHandler(WebPageView view) {
        this.view = view;
    }

    @JavascriptInterface
    public void showLoading() {
        WebPageView host = view;
        if (host != null) {
            host.showLoading();
        }
    }

    @JavascriptInterface
    public void hideLoading() {
        WebPageView host = view;
        if (host != null) {
            host.hideLoading();
        }
    }

    @JavascriptInterface
    public void showMessage(String message) {
        WebPageView host = view;
        if (host != null) {
            host.showMessage(message);
        }
    }

    @JavascriptInterface
    public void showPageError() {
        WebPageView host = view;
        if (host != null) {
            host.showPageError();
        }
    }

    @JavascriptInterface
    public void setPageTitle(String title) {
        WebPageView host = view;
        if (host != null) {
            host.setPageTitle(title);
        }
    }

    @JavascriptInterface
    public void stopLoadTimer() {
        WebPageView host = view;
        if (host != null) {
            host.stopLoadTimer();
        }
    }

    /**
     * Notifies both the pager listener and the page host; whichever is null is skipped.
     */
    @JavascriptInterface
    public void closePager() {
        PagerCallback callback = listener;
        if (callback != null) {
            callback.onClose();
        }
        JsBridgeCallback pageHost = host;
        if (pageHost != null) {
            pageHost.onClose();
        }
    }

    /**
     * Clears every target, so later JavaScript calls reach nothing.
     */
    @Override
    public final void destroy() {
        listener = null;
        view = null;
        host = null;
    }

    @JavascriptInterface
    public void enterEventDetails(String eventId) {
        PagerCallback callback = listener;
        if (callback != null) {
            callback.onEventDetails(eventId);
        }
    }

    @JavascriptInterface
    public void jumpMain() {
        PagerCallback callback = listener;
        if (callback != null) {
            callback.onJumpMain();
        }
    }

    @JavascriptInterface
    public void jumpOnlineUser() {
        PagerCallback callback = listener;
        if (callback != null) {
            callback.onOnlineUsers();
        }
    }

    @JavascriptInterface
    public void jumpPersonDetail(String userNum) {
        PagerCallback callback = listener;
        if (callback != null) {
            callback.onPersonDetail(userNum);
        }
    }

    /**
     * Reports the failure to the listener and also asks the page view to show its failure state.
     */
    @JavascriptInterface
    public void loadError() {
        PagerCallback callback = listener;
        if (callback != null) {
            callback.onLoadError();
        }
        WebPageView host = view;
        if (host != null) {
            host.showLoadFailure();
        }
    }

    @JavascriptInterface
    public void logEvent(String eventName, String params_p) {
        Map<String, String> params = new HashMap<>();
        try {
            // 参数格式: key1:value1;key2:value2
            if (!TextUtils.isEmpty(params_p)) {
                // Pairs are split on ';' then ':', and only pieces with exactly one colon are
                // kept: "a:1;b:2;c;d:e:f" yields a=1 and b=2. A repeated key keeps its last value.
                String[] parts = params_p.split(";");
                if (parts.length > 0) {
                    for (String part : parts) {
                        String[] params_p2 = part.split(":");
                        if (params_p2.length == 2) {
                            params.put(params_p2[0], params_p2[1]);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // do nothing
        }

        // The event is still sent when the string is null or empty, with just the common
        // parameters.
        EventParams parms = AnalyticsEvents.newCommonParams();
        parms.putAll(params);
        AnalyticsEvents.sendEvent(eventName, parms);

        PagerCallback callback = listener;
        if (callback != null) {
            callback.onEventLogged();
        }
    }
}
