/*
 * Hosts a banner web page over a parent view. attach inflates the page hidden, sets up the header,
 * refresh button, WebView clients and a JS bridge named jsInteractive, starts loading, and
 * registers for lifecycle events. show or show2 later bring the page to the front and reveal it.
 * release tears all of it down. Lifecycle events from NewHomeActivity pause, resume or release the
 * WebView. The attached and shown flags decide whether attach may run and whether show2 must
 * rebuild the page first.
 */
package app.chat.entry;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.header.ActivityViewHeader;
import com.galtavik.happy.module.dialog.BlockDialogManager;
import com.galtavik.happy.module.game.GameWebViewClient;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;
import app.databinding.BannerBinding;
import app.dalranex.GameChromeClient;
import app.dalranex.JsBridge;
import app.dalranex.WebViewHelper;
import page.bridge.JsBridgeHandler;
import page.bridge.WebPageState;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import java.util.LinkedHashMap;

public final class GameWebPage extends BaseWebPage<BannerBinding> {
    /**
     * Added to BlockDialogManager in attach and removed in release, so the manager stops calling a
     * released page.
     */
    public DialogStateListener dialogCallback;
    /**
     * Set by attach and cleared by show2; while it is true, any further attach call returns
     * without doing anything.
     */
    public boolean attached = false;
    /**
     * Set by show2 once the page is visible; the next show2 call then releases and re-attaches
     * before showing.
     */
    public boolean shown = false;

    @Override
    public final void release() {
        // The base cleanup runs first: the lifecycle forwarder is unregistered and the helpers'
        // back-references are cleared before the views are dismantled.
        super.release();
        if (dialogCallback != null) {
            BlockDialogManager.getInstance().removeListener(dialogCallback);
        }
        // Guarded on both fields, so a repeated release only repeats the base cleanup and skips
        // the view teardown.
        if (binding != null && container != null) {
            JsBridge[] bridges = new JsBridge[]{jsBridge};
            UIHelper.fixWebViewLeak(binding.webView, binding.refreshLayout, bridges);
            // The view leaves the container, and the references are dropped so show finds nothing
            // to reveal.
            container.removeView(binding.d);
            container = null;
            binding = null;
            lifecycleCallbacks = null;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Events arrive for every activity in the app; only NewHomeActivity's destruction ends
        // this page.
        if (activity instanceof NewHomeActivity) {
            release();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (activity instanceof NewHomeActivity) {
            // The WebView is paused and resumed together with the home activity, so it does less
            // work while that screen is in the background.
            binding.webView.onPause();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (activity instanceof NewHomeActivity) {
            binding.webView.onResume();
        }
    }

    public final void attach(String url, ViewGroup parent, String title) {
        // attach returns without doing anything when there is no parent, when no activity can be
        // found from the parent, or when the page is already attached.
        if (parent == null) return;
        Activity activity = UIHelper.getActivityFromView(parent);
        if (activity == null) return;
        if (attached) return;
        container = parent;
        attached = true;
        // The parent supplies layout params only. The view is added to the parent at the very end,
        // after loading has started.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_activity_page, parent, false);
        webState = new WebPageState(activity);
        dialogCallback = new DialogStateListener(this);
        BlockDialogManager.getInstance().addListener(dialogCallback);
        BannerBinding binding = this.binding;
        UIHelper.fixStatusBar2(binding.statusBarView);
        UIHelper.fixStatusBar(binding.topBar);
        ActivityViewHeader header = binding.header;
        UIHelper.fixStatusBar(header);
        header.setTargetName(title);
        header.setOnBackPressedListener(new ActionClickListener(this, 0));
        // In right-to-left layouts the refresh icon is auto-mirrored so it matches the text
        // direction.
        Drawable refresh = MiApp.instance.getResources().getDrawable(R.drawable.ic_refresh);
        if (UIHelper.isRTL(activity) && refresh != null) {
            refresh.setAutoMirrored(true);
        }
        binding.refreshButton.setImageDrawable(refresh);
        // With an empty or null url nothing is loaded: a toast is shown and everything built so
        // far is released.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(MiApp.instance, R.string.load_failed, 0).show();
            release();
            return;
        }

        WebView webView = binding.webView;
        WebPageState webState = this.webState;
        if (webState != null) {
            // The WebView's default user agent string is recorded on the web state before any page
            // loads.
            webState.userAgent = webView.getSettings().getUserAgentString();
        }

        ActivityBannerCallback callback = new ActivityBannerCallback(this, activity, binding);
        GameWebListener listener = new GameWebListener(this, binding);
        // Web pages reach the Java side through the object registered under jsInteractive, which
        // forwards to the banner callback.
        jsBridge = new JsBridgeHandler(callback);
        LinkedHashMap bridge = new LinkedHashMap<>();
        bridge.put("jsInteractive", jsBridge);
        GameWebViewClient dalraNex = new GameWebViewClient(listener);
        this.dalraNex = dalraNex;
        webRequest = new GameChromeClient(new ProgressViewBinder(binding));
        // The WebView gets the bridge map, the chrome client that drives the progress bar, and the
        // client that reports to GameWebListener.
        WebViewHelper.configureWebView(webView, bridge, webRequest, dalraNex);
        // -1 is opaque white (0xFFFFFFFF) in ARGB.
        webView.setBackgroundColor(-1);
        try {
            // If building or loading the url throws, the page is released and never added to the
            // parent.
            loadPageUrl(this.binding.webView, url);
        } catch (Exception e) {
            e.printStackTrace();
            release();
            return;
        }

        // The load start time is stamped only after loadUrl returned without throwing.
        this.webState.startNanos = System.nanoTime();
        // The refresh button and the empty view's retry both capture the same url for reloading.
        this.binding.refreshButton.setOnClickListener(new CardClickListener(0, this, url));
        this.binding.emptyView.setListener(new MoreClickListener(0, this, url));
        // The view is added invisible with 10 dp elevation, so it draws above its siblings once it
        // is shown.
        this.binding.d.setVisibility(View.INVISIBLE);
        this.binding.d.setElevation(DeviceUtils.dp2px(10));
        parent.addView(this.binding.d);
        // The lifecycle forwarder is registered last, after the view is in place, and release
        // unregisters it.
        ActivityLifecycleForwarder forwarder = new ActivityLifecycleForwarder(this);
        lifecycleCallbacks = forwarder;
        Application application = MiApp.instance;
        application.registerActivityLifecycleCallbacks(forwarder);
    }

    /**
     * The banner page said it is ready (CallErrorTask 8): the attached page comes to the front and
     * shows. abTest is the home screen's A/B flag (1 outside the test group); both show the same.
     */
    public final void show(Activity activity, int abTest) {
        // After release this does nothing. Unlike show2 it never rebuilds the page and leaves both
        // flags as they are; the activity and abTest arguments are not read.
        if (binding == null || container == null) {
            return;
        }
        container.bringChildToFront(binding.d);
        binding.d.setVisibility(View.VISIBLE);
    }

    /** Shows the page at url under title (the main entry's click). */
    public final void showBanner(String title, ViewGroup parent, String url) {
        show2(url, parent, title);
    }

    public final void show2(String url, ViewGroup parent, String title) {
        // A page that was already shown is rebuilt before it is shown again.
        if (shown) {
            release();
            attach(url, parent, title);
            if (binding == null) {
                attached = false;
                return;
            }
        }
        // Once the page is on screen, attached is cleared so a following attach call is no longer
        // blocked.
        attached = false;
        shown = true;
        parent.bringChildToFront(binding.d);
        binding.d.setVisibility(View.VISIBLE);
    }
}
