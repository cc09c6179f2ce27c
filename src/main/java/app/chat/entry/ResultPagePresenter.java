/*
 * Decides whether an entry has enough data to show, then shows it inside a host container in one
 * of two modes held by the entry state. In mode 0, the first call shows a banner from bannerUrl
 * and marks the controller as shown. Later calls go to showResult, which loads pageUrl into the
 * same banner. In mode 1, a full result web page is built from resultUrl and added to the
 * container, and then showResult runs. This presenter owns both the GameWebPage banner and the
 * HomeWebPage full page, and a back press closes the banner while it is visible.
 */
package app.chat.entry;

import animation.EntryAnimator;
import app.databinding.BannerBinding;
import app.databinding.WebPageBinding;
import app.dalranex.GameChromeClient;
import app.dalranex.WebViewHelper;
import app.activity.EntryHost;
import page.bridge.JsBridgeHandler;
import listeners.ResultViewCallback;
import app.listeners.ViewCallback;
import presenter.BasePresenter;
import presenter.EntryData;
import presenter.EntryState;
import presenter.HomeController;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.game.GameWebViewClient;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.LinkedHashMap;

public final class ResultPagePresenter extends BasePresenter<ResultViewCallback> {

    /**
     * Owns the full result page; its views exist only after show has inflated them in mode 1.
     */
    public final HomeWebPage pageController;
    /**
     * Created eagerly, so attach and release can be called on it at any time.
     */
    public final GameWebPage resultBanner = new GameWebPage();

    public ResultPagePresenter(EntryHost host, HomeController homeController) {
        super(host, homeController);
        this.pageController = new HomeWebPage(homeController);
    }

    @Override
    public final boolean hasContent() {
        // Only an EntryData state that reports itself valid can have content; any other state
        // returns false.
        if (this.state instanceof EntryData) {
            EntryData w = (EntryData) this.state;
            if (w.isValid()) {
                switch (((EntryState) this.state).mode) {
                    case 0:
                        // The required field depends on whether the banner was already shown:
                        // before, bannerUrl and bannerName are needed; after, pageUrl and
                        // bannerName, matching what show loads next.
                        if (!this.controller.shown) {
                            return !TextUtils.isEmpty(w.getInfo().bannerUrl) && !TextUtils.isEmpty(w.getInfo().bannerName);
                        } else {
                            return !TextUtils.isEmpty(w.getInfo().pageUrl) && !TextUtils.isEmpty(w.getInfo().bannerName);
                        }
                    case 1:
                        // Both branches need pageUrl and resultUrl, so altMode does not change the
                        // answer here.
                        if (!this.controller.altMode) {
                            return !TextUtils.isEmpty(w.getInfo().pageUrl)
                                    && !TextUtils.isEmpty(w.getInfo().resultUrl);
                        } else {
                            return !TextUtils.isEmpty(w.getInfo().pageUrl)
                                    && !TextUtils.isEmpty(w.getInfo().resultUrl);
                        }
                }

                // Any mode other than 0 or 1 has no content.
                return false;
            }
        }

        return false;
    }

    @Override
    public final boolean onBackPressed() {
        if (this.resultBanner != null) {
            GameWebPage bc = this.resultBanner;
            // Visible means the banner binding exists and its root is VISIBLE; an INVISIBLE or
            // GONE banner does not take the back press.
            boolean showing = bc.binding != null
                    && ((BannerBinding) bc.binding).getRoot() != null
                    && ((BannerBinding) bc.binding).getRoot().getVisibility() == View.VISIBLE;
            if (showing) {
                // Releasing closes the banner, and returning true tells the caller the back press
                // was handled.
                bc.release();
                return true;
            }
        }

        return false;
    }

    @Override
    public final void clearTempData() {
        if (this.state instanceof EntryData) {
            EntryData g = (EntryData) this.state;
            if (g.isValid()) {
                // Each cache is deleted only when its key is non-empty, so a missing URL or path
                // never reaches deleteCache.
                if (!TextUtils.isEmpty(g.getInfo().pageUrl)) {
                    deleteCache(g.getInfo().pageUrl);
                }

                if (!TextUtils.isEmpty(g.getInfo().bannerUrl)) {
                    deleteCache(g.getInfo().bannerUrl);
                }

                String cachePath = ((EntryState) this.state).cachePath;
                if (!TextUtils.isEmpty(cachePath)) {
                    deleteCache(cachePath);
                }
            }
        }

    }

    @Override
    public final void show(ViewGroup parent, ViewGroup container, ViewCallback callback) {
        // The callback must be a ResultViewCallback; it is used only for the first banner load in
        // mode 0.
        ResultViewCallback viewCallback = (ResultViewCallback) callback;
        switch (((EntryState) this.state).mode) {
            case 0:
                // shown is set and reported before the load starts, so a second show call goes to
                // showResult even if this load fails.
                if (!this.controller.shown) {
                    this.controller.shown = true;
                    HomeController.markShown(this.controller);
                    if (this.state instanceof EntryData) {
                        Activity activity = UIHelper.getActivityFromView(container);
                        // Nothing is shown, and isShowing is left as it was, unless the
                        // container's activity is an RxAppCompatActivity, which EntryAnimator.load
                        // requires.
                        if (activity instanceof RxAppCompatActivity) {
                            this.isShowing = true;
                            EntryData w = (EntryData) this.state;
                            String url = w.getInfo().bannerUrl;
                            String name = w.getInfo().bannerName;
                            String tag = w.getInfo().bannerTag;
                            this.resultBanner.attach(name, parent, tag);
                            EntryAnimator.load((RxAppCompatActivity) activity, url, new ResultLoadListener(this, container, activity, url, parent, viewCallback));
                        }
                    }
                } else {
                    this.showResult(parent, container);
                }
                break;
            case 1:
                // With altMode set, the full page is skipped and only showResult runs.
                if (!this.controller.altMode) {
                    loadPage:
                    if (this.state != null && ((EntryState) this.state).mode == 1 && !this.controller.altMode) {
                        EntryData entry = (EntryData) this.state;
                        if (entry.getInfo() != null && !TextUtils.isEmpty(entry.getInfo().resultUrl)) {
                            String url = entry.getInfo().resultUrl;
                            HomeWebPage page = this.pageController;
                            if (container != null) {
                                page.container = container;
                                // The inflated layout is stored in page.binding in the same
                                // expression that passes its status bar to fixStatusBar2.
                                UIHelper.fixStatusBar2((page.binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                                        R.layout.activity_result_page, container, false)).statusBar);
                                page.binding.setOnCloseClick(new PopupClickListener(page, 0));
                                WebPageBinding binding = page.binding;
                                WebView webView = binding.webView;
                                Activity activity = UIHelper.getActivityFromView(container);
                                // The bridge, web clients and lifecycle forwarding are set up only
                                // when an activity is found; the URL load below is tried either
                                // way.
                                if (activity != null) {
                                    page.jsBridge = new JsBridgeHandler(new ActivityWebCallback(activity, container, binding, page));
                                    LinkedHashMap map = new LinkedHashMap<>();
                                    // The bridge is exposed to page scripts under the name
                                    // "jsInteractive".
                                    map.put("jsInteractive", page.jsBridge);
                                    page.dalraNex = new GameWebViewClient(new PublishGameListener(activity, container, binding, page));
                                    WebViewHelper.configureWebView(webView, map, page.webRequest = new GameChromeClient(new ProgressBarBinder(binding)), page.dalraNex);
                                    webView.setBackgroundColor(MiApp.instance.getResources().getColor(R.color.black_alpha_40));
                                    View topBar = binding.topBar;
                                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) topBar.getLayoutParams();
                                    // Moves the top bar below the status bar: its top margin
                                    // becomes the status bar height in pixels.
                                    layoutParams.topMargin = UIHelper.getStatusBarHeight(MiApp.instance);
                                    topBar.setLayoutParams(layoutParams);
                                    // The forwarder is kept on the page and registered on the
                                    // application, not on the activity.
                                    ActivityLifecycleForwarder lifecycleCallbacks = page.lifecycleCallbacks = new ActivityLifecycleForwarder(page);
                                    MiApp.instance.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                }
                                try {
                                    BaseWebPage.loadPageUrl(page.binding.webView, url);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // After a failed load the page is released and never added to
                                    // the container.
                                    page.release();
                                    break loadPage;
                                }
                                page.binding.statusView.setListener(new PageListener(1, page, url));
                                // The root is added INVISIBLE with 10dp of elevation, so it takes
                                // its place above its siblings but stays hidden until its
                                // visibility changes.
                                page.binding.getRoot().setVisibility(View.INVISIBLE);
                                page.binding.getRoot().setElevation(DisplayUtils.dpToPx(10));
                                container.addView(page.binding.getRoot());
                            }
                        }
                    }

                    // In mode 1 without altMode, showResult always follows, whether or not the
                    // page was built.
                    this.showResult(parent, container);
                } else {
                    this.showResult(parent, container);
                }
        }

    }

    @SuppressLint("CheckResult")
    public final void showResult(ViewGroup parent, ViewGroup container) {
        // Uses the same gate as the first banner load in mode 0, but loads pageUrl and reports
        // through MainEntryCallback instead of ResultLoadListener.
        if (this.state instanceof EntryData) {
            Activity activity = UIHelper.getActivityFromView(container);
            if (activity instanceof RxAppCompatActivity) {
                this.isShowing = true;
                EntryData w = (EntryData) this.state;
                String url = w.getInfo().pageUrl;
                String name = w.getInfo().bannerName;
                String tag = w.getInfo().bannerTag;
                this.resultBanner.attach(name, parent, tag);
                EntryAnimator.load((RxAppCompatActivity) activity, url, new MainEntryCallback(this, container, activity, url, parent));
            }
        }

    }
}
