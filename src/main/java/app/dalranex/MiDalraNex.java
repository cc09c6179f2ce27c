/*
 * Lets page JavaScript end the game screen. Both an error report and a close request finish the
 * host activity, and after destroy() both do nothing.
 */
package app.dalranex;

import android.webkit.JavascriptInterface;

import com.galtavik.happy.module.game.MiGameActivity;

public final class MiDalraNex implements JsBridge {
    public GameActivityHost gameActivity;

    public MiDalraNex(GameActivityHost activity) {
        this.gameActivity = activity;
    }

    @Override
    public void destroy() {
        gameActivity = null;
    }

    @JavascriptInterface
    public void onError(int code, String message) {
        // The host is cast to MiGameActivity, so the GameActivityHost given to the constructor
        // must be one.
        if (null != gameActivity) {
            ((MiGameActivity) gameActivity).finish();
        }
    }

    @JavascriptInterface
    public void close() {
        if (null != gameActivity) {
            ((MiGameActivity) gameActivity).finish();
        }
    }
}
