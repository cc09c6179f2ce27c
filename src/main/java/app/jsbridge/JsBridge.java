/*
 * Exposes getToken, jumpToHelp and closePager to WebView JavaScript and forwards each call to a
 * BridgeListener. After destroy clears the listener, the calls do nothing and getToken returns an
 * empty string.
 */
package app.jsbridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.params.EventParams;

import java.util.Iterator;

import org.json.JSONObject;

public final class JsBridge implements app.dalranex.JsBridge {

    public BridgeListener listener;

    public JsBridge(BridgeListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public String getToken() {
        if (listener != null) {
            return listener.getToken();
        }
        return "";
    }

    @JavascriptInterface
    public void jumpToHelp(String value, String extra) {
        EventParams eventParams = new EventParams<>();
        // extra must be a JSON object string, and its top-level keys are copied with their raw
        // values unless a key is empty. If parsing fails, the listener still gets whatever was
        // copied before the failure, possibly nothing.
        try {
            JSONObject jsonObject = new JSONObject(extra);
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (!TextUtils.isEmpty(key)) {
                    Object obj = jsonObject.get(key);
                    eventParams.put(key, obj);
                }
            }
        } catch (Exception ignored) {
        }
        if (listener != null) {
            listener.jumpToHelp(value, eventParams);
        }
    }

    @JavascriptInterface
    public void closePager() {
        if (listener != null) {
            listener.closePager();
        }
    }

    @Override
    public final void destroy() {
        listener = null;
    }
}
