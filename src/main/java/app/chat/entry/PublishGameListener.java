/*
 * Web callback for a HomeWebPage. When the page finishes loading, it marks the page's
 * HomeController as loaded, runs the controller's readiness check, brings the page's view to the
 * front, reveals it and sends the event_activity_publish_show analytics event. Load errors show
 * the no-network or load-failed state by current connectivity. Page start does nothing.
 */
package app.chat.entry;

import app.analytics.AnalyticsEvents;
import com.galtavik.happy.module.game.GameWebViewClient;
import com.galtavik.happy.utility.DeviceUtils;
import presenter.HomeController;
import app.databinding.WebPageBinding;
import weberror.LoadError;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class PublishGameListener implements GameWebViewClient.GameWebCallback {
    public final HomeWebPage page;
    public final ViewGroup container;
    public final WebPageBinding binding;
    public final Activity activity;

    public PublishGameListener(Activity activity, ViewGroup container, WebPageBinding binding, HomeWebPage page) {
        this.page = page;
        this.container = container;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onPageFinished2(String url) {
        HomeController bridge = page.bridge;
        bridge.pageLoaded = true;
        // pageLoaded is set before checkReady runs, so the check sees this page as loaded.
        HomeController.checkReady(bridge);
        container.bringChildToFront(binding.d);
        binding.d.setVisibility(View.VISIBLE);
        AnalyticsEvents.sendEvent("event_activity_publish_show", AnalyticsEvents.newCommonParams());
    }

    @Override
    public final void onPageStarted2(String url) {

    }

    @Override
    public final void onReceivedError2(LoadError error) {
        boolean b = DeviceUtils.isNetworkAvailable(activity);
        if (!b) {
            binding.emptyView.showNoNetWork();
        } else {
            binding.emptyView.showLoadFail();
        }
    }
}
