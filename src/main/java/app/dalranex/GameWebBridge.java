/*
 * Exposes native lobby actions to page JavaScript: account info as JSON, account injection, the
 * billing page, game launch and analytics events. Each call forwards to a GameHost. Once destroy()
 * clears that host, later JS calls do nothing, and getAccountInfo returns an empty account.
 */
package app.dalranex;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;

import java.util.HashMap;

public final class GameWebBridge implements JsBridge {
    public GameHost host;

    public GameWebBridge(GameHost host) {
        this.host = host;
    }

    @Override
    public void destroy() {
        host = null;
    }

    // @formatter:off

    // 以JSON返回游戏账户信息,没有宿主时返回空账户
    @JavascriptInterface
    public String getAccountInfo() {
        if (null == host)
            return (new Gson()).toJson(new AccountInfo());
        // Fields serialize under their @SerializedName keys. An empty account therefore gives id,
        // language, token and server all as empty strings.
        return (new Gson()).toJson(host.getAccountInfo());
    }

    @JavascriptInterface
    public void injectAccountInfo() {
        if (null != host)
            host.injectAccountInfo();
    }

    @JavascriptInterface
    public void showBillingPage() {
        if (null != host)
            host.showBillingPage();
    }

    // 以默认标题竖屏启动游戏
    @JavascriptInterface
    public void startGame(String jid, boolean network) {
        if (null != host)
            host.startGame(jid,"title",true, "test");
    }

    /**
     * The startGame overloads share one name, and the JavaScript bridge picks between them by
     * argument count: two, four or five.
     */
    @JavascriptInterface
    public void startGame(String jid, boolean network, String title, boolean isPortrait) {
        if (null != host)
            host.startGame(jid,title,isPortrait,"test" );
    }

    // 以title做标题启动游戏
    @JavascriptInterface
    public void startGame(String jid, boolean network, String title, boolean isPortrait, String gameName) {
        // gameName is passed through as the host's token argument.
        if (null != host)
            host.startGame(jid,title,isPortrait,gameName);
    }

    // extranString格式: key1:value1;key2:value2
    @JavascriptInterface
    public void logEvent(String eventString, String extranString) {
        // Parsing example: "a:1;b:2" gives {a=1, b=2}. A piece like "c" or "d:e:f" splits into 1
        // or 3 parts and is skipped. A repeated key overwrites the earlier value.
        java.util.HashMap<String, String> param = new java.util.HashMap<>();
        // Any parsing exception is swallowed, so the event is still sent with whatever pairs were
        // collected before it.
        try {
            if (!TextUtils.isEmpty(extranString)) {
                String[] params = extranString.split(";");
                if (params.length > 0) {
                    for (String par : params) {
                        String[] p = par.split(":");
                        if (p.length == 2) {
                            param.put(p[0], p[1]);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // The parsed pairs are merged into the common analytics parameters, and the event is then
        // sent under the name the page supplied.
        EventParams eventParams = AnalyticsEvents.newCommonParams();
        eventParams.putAll(param);
        AnalyticsEvents.sendEvent(eventString, eventParams);
    }
    // @formatter:on

}
