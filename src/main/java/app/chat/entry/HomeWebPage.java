/*
 * Web page whose load readiness is tracked by a HomeController. start reveals its view if the page
 * is still bound, and finish releases it. release adds to the base cleanup the WebView leak fix,
 * removes the view from its container and drops the references. Lifecycle events from
 * NewHomeActivity pause, resume or release the WebView.
 */
package app.chat.entry;

import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.utility.UIHelper;
import presenter.HomeController;
import app.databinding.WebPageBinding;
import app.dalranex.JsBridge;

import android.app.Activity;

public final class HomeWebPage extends BaseWebPage<WebPageBinding> {
    /**
     * PublishGameListener reaches this controller to mark the page loaded and run its readiness
     * check.
     */
    public final HomeController bridge;

    public HomeWebPage(HomeController bridge) {
        this.bridge = bridge;
    }

    /** The page said it is ready (a_2 6): it shows over the home screen. */
    public final void start() {
        if (binding != null) {
            binding.d.setVisibility(android.view.View.VISIBLE);
        }
    }

    /** The page handed its link on (CallErrorTask 9): it is taken down. */
    public final void finish() {
        release();
    }

    @Override
    public final void release() {
        super.release();
        // Skipped when the page is already released, so finish after the home activity is
        // destroyed only repeats the base cleanup.
        if (binding != null && container != null) {
            JsBridge[] bridges = new JsBridge[]{jsBridge};
            UIHelper.fixWebViewLeak(binding.webView, binding.refreshLayout, bridges);
            container.removeView(binding.d);
            container = null;
            binding = null;
            lifecycleCallbacks = null;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity instanceof NewHomeActivity) {
            release();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (activity instanceof NewHomeActivity) {
            binding.webView.onPause();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (activity instanceof NewHomeActivity) {
            binding.webView.onResume();
        }
    }
}
