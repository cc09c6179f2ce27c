/*
 * Handles the game WebView client's page events for a GameWebPage. On a load error it shows the
 * no-network or load-failed state in the banner's empty view, chosen by connectivity at that
 * moment. If the page still has a WebPageState with a live activity, it also posts an e1_2 task
 * built from the error to that activity's UI thread. Page start and finish go to the web state's
 * reporting methods.
 */
package app.chat.entry;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.game.GameWebViewClient;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.utility.DeviceUtils;
import app.databinding.BannerBinding;
import weberror.LoadError;
import page.bridge.WebPageState;

import androidx.appcompat.widget.e1_2;

public final class GameWebListener implements GameWebViewClient.GameWebCallback {
    public final BannerBinding binding;
    public final GameWebPage page;

    public GameWebListener(GameWebPage page, BannerBinding binding) {
        this.page = page;
        this.binding = binding;
    }

    @Override
    public final void onReceivedError2(LoadError error) {
        if (binding != null) {
            boolean b = DeviceUtils.isNetworkAvailable(MiApp.instance);
            EmptyView emptyView = binding.emptyView;
            if (!b) {
                emptyView.showNoNetWork();
            } else {
                emptyView.showLoadFail();
            }
        }
        WebPageState webState = page.webState;
        if (webState != null) {
            error.toString();
            try {
                // release clears webState.activity, so a released page skips this post. The
                // finishing and destroyed checks keep work off an activity that is closing. Any
                // exception is swallowed.
                if (webState.activity != null && !webState.activity.isFinishing() && !webState.activity.isDestroyed()) {
                    webState.activity.runOnUiThread(new e1_2(error, 13));
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onPageFinished2(String url) {
        WebPageState webState = page.webState;
        if (webState != null) {
            webState.reportLoadFinish();
        }
    }

    @Override
    public final void onPageStarted2(String url) {
        WebPageState webState = page.webState;
        if (webState != null) {
            webState.reportFirstTrack();
        }
    }
}
