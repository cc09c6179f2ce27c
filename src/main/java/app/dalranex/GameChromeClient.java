/*
 * Adapts WebView page events for the game screens. A JavaScript alert becomes a native dialog
 * whose OK button confirms the pending JS result. Load progress goes to an optional
 * ProgressListener, which hides the bar at 100 and otherwise shows it with the current value.
 */
package app.dalranex;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.UIHelper;

public final class GameChromeClient extends WebChromeClient {
    public ProgressListener progressListener;

    public GameChromeClient(ProgressListener listener) {
        super();
        this.progressListener = listener;
    }

    /**
     * With this constructor there is no listener, so progress updates are ignored.
     */
    public GameChromeClient() {
        super();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Activity ctx = UIHelper.getActivityFromView(view);
        // The dialog is not cancelable, so it can only close through the button. That button is
        // what confirms the JsResult; a back-press dismissal would leave the result unconfirmed.
        new AlertDialog.Builder(ctx).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.ok, new JsAlertClickListener(result))
                .show();
        // Returning true tells the WebView this client handles the alert, so the page waits until
        // JsAlertClickListener confirms the result.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (null == progressListener)
            return;
        // At 100 the bar is hidden without a final setProgress call, so listeners only receive
        // values below 100.
        if (newProgress == 100) {
            progressListener.setProgressVisibility(View.GONE);
        } else {
            progressListener.setProgressVisibility(View.VISIBLE);
            progressListener.setProgress(newProgress);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
