package app.chat.entry;

import android.app.Activity;
import android.view.ViewGroup;

import com.galtavik.happy.module.game.GameWebViewClient;
import com.galtavik.happy.utility.DeviceUtils;

import app.databinding.WebPageBinding;
import presenter.HomeController;
import weberror.LoadError;

/**
 * Web callback of the home screen's result page: a failed load shows no network or load failed on
 * the page's load-state view; a finished load lets the page take the banner's place.
 */
public final class GameClientCallback implements GameWebViewClient.GameWebCallback {

    public final Activity activity;
    public final ViewGroup container;
    public final WebPageBinding binding;
    public final HomeWebPage page;

    public GameClientCallback(Activity activity, ViewGroup container, WebPageBinding binding, HomeWebPage page) {
        this.activity = activity;
        this.container = container;
        this.binding = binding;
        this.page = page;
    }

    @Override
    public void onReceivedError2(LoadError error) {
        if (DeviceUtils.isNetworkAvailable(activity)) {
            binding.statusView.showLoadFail();
        } else {
            binding.statusView.showNoNetWork();
        }
    }

    @Override
    public void onPageFinished2(String url) {
        page.bridge.pageLoaded = true;
        HomeController.checkReady(page.bridge);
    }

    @Override
    public void onPageStarted2(String url) {
    }
}
