/*
 * Hosts the game lobby in a fragment's WebView, with pull-to-refresh and a retry view. initViews
 * registers for account and profile updates with SessionManager and requests lobby data through
 * ApiHelper with a LobbyApiCallback. It also configures the WebView with a GameWebBridge under the
 * name "GameCenter" plus a GameWebViewClient and a GameChromeClient. The shared gameState holds
 * the account info, lobby URL and avatar URL that the listener callbacks update and that
 * injectAccountInfo serialises into the page. Page-load events come back through the
 * GameWebCallback methods, and onDestroy detaches the clients and listeners that initViews set up.
 */
package com.galtavik.happy.module.game;

import app.databinding.WebViewBinding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import account.AccountInfoListener;
import account.SessionManager;
import account.UserProfileListener;

import app.dalranex.AccountInfo;
import app.dalranex.GameChromeClient;
import app.dalranex.GameHost;
import app.dalranex.GameSession;
import app.dalranex.GameWebBridge;
import app.dalranex.LobbyApiCallback;
import app.dalranex.LobbyRefreshListener;
import app.dalranex.StartGameTask;
import app.dalranex.WebViewHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.coin.MiBuyCoinActivity;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;

import weberror.LoadError;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import image.ImageLoader;
import com.bumptech.glide.request.RequestOptions;
import target.ImageTarget;
import com.trello.rxlifecycle3.LifecycleTransformer;
import base.BaseBindingFragment;

public class GameCenterFragment extends BaseBindingFragment<WebViewBinding> implements GameHost, AccountInfoListener, UserProfileListener, GameWebViewClient.GameWebCallback {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Kept so onDestroy can pass the same bridge object to fixWebViewLeak.
     */
    public GameWebBridge gameCenterHandler = null;
    /**
     * May be null; getAccountInfo, injectAccountInfo and the listener callbacks check for that,
     * and volatile makes a session assigned on one thread visible to the UI-thread runnables that
     * read it.
     */
    public volatile GameSession gameState = null;
    /**
     * One-shot flag: onResume clears it before asking SessionManager to fetch account info, so
     * each setting triggers at most one fetch.
     */
    public volatile boolean needsRefresh = false;
    public GameWebViewClient webClient;
    public GameChromeClient jsBridge;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_game_center;
    }

    @Override
    public final AccountInfo getAccountInfo() {
        // Returns a fresh AccountInfo instead of null when no session exists, so callers always
        // get an object to read.
        return this.gameState == null ? new AccountInfo() : this.gameState.accountInfo;
    }

    @Override
    public final void initViews() {
        UIHelper.fixStatusBar(((WebViewBinding) this.binding).statusBarView);
        ((WebViewBinding) this.binding).refreshLayout.setEnabled(true);
        ((WebViewBinding) GameCenterFragment.this.binding).refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        ((WebViewBinding) GameCenterFragment.this.binding).refreshLayout.setOnRefreshListener(new LobbyRefreshListener(this));
        ((WebViewBinding) GameCenterFragment.this.binding).refreshLayout.setRefreshing(true);
        SessionManager.getInstance().addAccountListener(this);
        SessionManager sessionManager = SessionManager.getInstance();
        // profileListeners is changed directly under the SessionManager monitor; onDestroy removes
        // this fragment under the same lock, so both sides must keep synchronizing on that
        // instance.
        synchronized (sessionManager) {
            sessionManager.profileListeners.add(this);
        }
        // The transformer from getAnchor ties the lobby request to this fragment's lifecycle, and
        // the callback is registered with addCallback before the request starts.
        LifecycleTransformer anchor = getAnchor();
        LobbyApiCallback callback = new LobbyApiCallback(this);
        addCallback(callback);
        ApiHelper.requestGameLobbyInfo(anchor, callback);
        WebView webView = ((WebViewBinding) GameCenterFragment.this.binding).webView;
        // Without a WebView no bridge or clients are created, so gameCenterHandler, jsBridge and
        // webClient stay null; onDestroy null-checks the clients for that case.
        if (webView != null) {
            this.gameCenterHandler = new GameWebBridge(this);
            LinkedHashMap map = new LinkedHashMap();
            map.put("GameCenter", this.gameCenterHandler);
            this.jsBridge = new GameChromeClient();
            this.webClient = new GameWebViewClient(this);
            WebViewHelper.configureWebView(webView, map, this.jsBridge, this.webClient);
        }
        ((WebViewBinding) GameCenterFragment.this.binding).loadStatusView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int defaultIndex = GameCenterFragment.DEFAULT_INDEX;
                // A tap during a running refresh is ignored, so a retry never starts a second load
                // on top of one already in progress.
                if (((WebViewBinding) GameCenterFragment.this.binding).refreshLayout.isRefreshing()) {
                    return;
                }
                ((WebViewBinding) GameCenterFragment.this.binding).loadStatusView.setVisibility(8);
                GameCenterFragment.this.reloadGame();
            }
        });
    }

    @Override
    public final void onUserInfoUpdated(VCProto.UserInfo userInfo) {
        // The account id is copied only when both the update and a session exist; the jid value
        // replaces accountId.
        if (userInfo == null) {
            return;
        }
        if (this.gameState == null) {
            return;
        }
        this.gameState.accountInfo.accountId = userInfo.jid;
    }

    @Override
    public final void showBillingPage() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        // Opens coin purchase with "game" as both arguments, whereas MiGameActivity tags the first
        // with the game title.
        MiBuyCoinActivity.start(activity, "game", "game");
    }

    @Override
    public final void injectAccountInfo() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // WebView calls must run on the UI thread, so the script is posted there; the binding is
        // checked again inside because the view may be gone by the time the runnable executes.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                int defaultIndex = GameCenterFragment.DEFAULT_INDEX;
                if (GameCenterFragment.this.binding == null) {
                    return;
                }
                WebView webView = ((WebViewBinding) GameCenterFragment.this.binding).webView;
                if (webView == null) {
                    return;
                }
                AccountInfo userInfo = GameCenterFragment.this.gameState == null ? new AccountInfo() : GameCenterFragment.this.gameState.accountInfo;
                // Builds a call to the page function GetAppInfo with the account info as its JSON
                // argument; a default Gson instance leaves out null fields.
                String format = String.format("javascript:%s(%s)", "GetAppInfo", new Gson().toJson(userInfo));
                webView.evaluateJavascript(format, null);
            }
        });
    }

    /**
     * Returns null both when the fragment is detached and when its activity is already finishing,
     * so callers need one null check.
     */
    public final FragmentActivity getSafeActivity () {
        FragmentActivity activity = getActivity();
        if(activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    @Override
    public final void startGame(String targetUrl, String title, boolean needLandscape, String name) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The launch is posted to the UI thread as a StartGameTask carrying name, URL, title and
        // orientation flag; nothing happens when detached.
        activity.runOnUiThread(new StartGameTask(this, name, targetUrl, title, needLandscape));
    }

    /**
     * Needs a non-null gameState and a drawable with positive intrinsic width and height, since
     * createBitmap rejects zero or negative sizes.
     */
    public static void saveAvatarImage(GameCenterFragment gameCenterFragment, Drawable drawable) {
        Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // Setting the bounds to the full canvas makes the drawable fill the bitmap at its
        // intrinsic size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the output.
        createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        gameCenterFragment.gameState.accountInfo.getClass();
    }

    /**
     * Loads the lobby URL only when it is non-empty and the network is up; a missing WebView, an
     * empty URL or no network all end in showErrorView.
     */
    public final void reloadGame() {
        if (this.binding == null) {
            return;
        }
        WebView webView = ((WebViewBinding) this.binding).webView;
        if (webView == null) {
            showErrorView();
        } else if (!TextUtils.isEmpty(this.gameState.lobbyUrl) && DeviceUtils.isNetworkAvailable(getContext())) {
            webView.loadUrl(this.gameState.lobbyUrl);
        } else {
            showErrorView();
        }
    }

    /**
     * Chooses between the no-network and load-failure states by checking connectivity at the
     * moment of the call.
     */
    public final void showErrorView() {
        if (this.binding == null || getContext() == null) {
            return;
        }
        if (!DeviceUtils.isNetworkAvailable(getContext())) {
            ((WebViewBinding) this.binding).loadStatusView.showNoNetWork();
        } else {
            ((WebViewBinding) this.binding).loadStatusView.showLoadFail();
        }
    }

    @Override
    public final void onPageFinished2(String str) {
        // Only stops the spinner; pull-to-refresh stays enabled here, whereas MiGameActivity
        // disables it after the first load.
        if (this.binding != null && ((WebViewBinding) this.binding).refreshLayout.isRefreshing()) {
            ((WebViewBinding) this.binding).refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onReceivedError2(LoadError loadError) {
    }

    @Override
    public final void onPageStarted2(String str) {
    }

    @Override
    public final void onProfileChanged(UserProfile profile) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!(this.gameState == null)) {
            // TextUtils.equals is null-safe; an unchanged avatar URL returns early so the same
            // image is not fetched twice, while a null stored URL always proceeds.
            if (this.gameState.iconUrl != null && TextUtils.equals(this.gameState.iconUrl, profile.getAvatarUrl())) {
                return;
            }
            this.gameState.iconUrl = profile.getAvatarUrl();
            // Checked again because getAvatarUrl may have stored null, in which case nothing is
            // loaded.
            if (this.gameState == null || this.gameState.iconUrl == null) {
                return;
            }
            // Hardware bitmaps are turned off because saveAvatarImage draws the result onto a
            // software Canvas, which cannot draw hardware-backed bitmaps.
            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(this.gameState.iconUrl).apply(ImageLoader.defaultOptions()).apply(new RequestOptions().set(Downsampler.ALLOW_HARDWARE_CONFIG, false));
            requestBuilder.into(new ImageTarget<Drawable>() {
                @Override
                public final void onResourceReady(Drawable obj) {
                    Drawable drawable = (Drawable) obj;
                    GameCenterFragment.saveAvatarImage(GameCenterFragment.this, drawable);
                }
            });
        }
    }

    @Override
    public final void onChange(VCProto.AccountInfo user) {
        // Returns early on a null account, a null userAccount or no session.
        if (user == null) {
            return;
        }
        if (user.userAccount == null) {
            return;
        }
        if (this.gameState == null) {
            return;
        }
        this.gameState.accountInfo.getClass();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the client callback and progress listener stops WebView events that arrive
        // after destruction from reaching this fragment.
        if (this.webClient != null) {
            this.webClient.callback = null;
        }
        if (this.jsBridge != null) {
            this.jsBridge.progressListener = null;
        }
        SessionManager.getInstance().removeAccountListener(this);
        SessionManager sessionManager = SessionManager.getInstance();
        synchronized (sessionManager) {
            sessionManager.profileListeners.remove(this);
        }
        // Listeners are removed before this check, so they are unregistered even when the binding
        // is already gone.
        if (this.binding == null) {
            return;
        }
        UIHelper.fixWebViewLeak(((WebViewBinding) this.binding).webView, ((WebViewBinding) this.binding).refreshLayout, this.gameCenterHandler);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.binding != null) {
            if (((WebViewBinding) this.binding).webView != null) {
                ((WebViewBinding) this.binding).webView.onPause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.binding != null) {
            if (((WebViewBinding) this.binding).webView != null) {
                ((WebViewBinding) this.binding).webView.onResume();
            }
        }
        if (this.needsRefresh) {
            this.needsRefresh = false;
            SessionManager.getInstance().fetchAccountInfo(null);
        }
    }
}
