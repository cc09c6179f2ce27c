/*
 * Runs one game in an activity's WebView, with pull-to-refresh and a retry view. init copies the
 * launch extras into a GameLobbyViewModel and checks that the required ones are present. It then
 * exposes the "GameCenter" and "InGame" bridges and loads the game URL. The view model's LiveData
 * holds the URL, title and account info that getAccountInfo, showBillingPage and injectAccountInfo
 * read. Page script is told when the activity goes to the background and returns, and about
 * account changes; a block-dialog change closes the activity, and onNewIntent runs init again with
 * the new intent.
 */
package com.galtavik.happy.module.game;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.GameHeaderBindingBase;
import app.dalranex.AccountInfo;
import app.dalranex.GameChromeClient;
import app.dalranex.GameActivityHost;
import app.dalranex.GameHost;
import app.dalranex.GameLobbyViewModel;
import app.dalranex.GameProgressListener;
import app.dalranex.GameRefreshListener;
import app.dalranex.GameWebBridge;
import app.dalranex.MiDalraNex;
import app.dalranex.TargetNameObserver;
import app.dalranex.WebViewHelper;

import account.AccountInfoListener;
import account.SessionManager;

import com.google.gson.Gson;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.coin.MiBuyCoinActivity;
import com.galtavik.happy.module.dialog.BlockDialogManager;
import com.galtavik.happy.utility.UIHelper;

import java.util.LinkedHashMap;
import java.util.TimeZone;

import weberror.LoadError;

public class MiGameActivity extends MiVideoChatActivity<GameHeaderBindingBase> implements GameHost, GameActivityHost, GameWebViewClient.GameWebCallback, BlockDialogManager.BlockDialogListener, AccountInfoListener {
    public static final int DEFAULT_INDEX = 0;
    public GameWebBridge gameCenterHandler = null;
    /**
     * Second bridge, exposed only in this activity under "InGame" and released together with the
     * first in onDestroy.
     */
    public MiDalraNex inGameHandler = null;
    public GameLobbyViewModel viewModel;
    public GameWebViewClient webClient;
    public GameChromeClient jsBridge;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    public final AccountInfo getAccountInfo() {
        // The empty fallback applies only before init creates the view model.
        return this.viewModel == null ? new AccountInfo() : this.viewModel.accountData.getValue();
    }

    @Override
    public final void startGame(String targetUrl, String title, boolean needLandscape, String name) {
    }

    /**
     * Shared by init and the retry tap; does nothing without a WebView or a view model.
     */
    public final void loadGameUrl() {
        WebView webView = ((GameHeaderBindingBase) this.binding).webView;
        if (webView == null) {
            return;
        }
        GameLobbyViewModel gameLobbyViewModel = this.viewModel;
        if (gameLobbyViewModel == null) {
            return;
        }
        webView.loadUrl(gameLobbyViewModel.urlData.getValue());
    }

    @Override
    public final void showBillingPage() {
        if (this.viewModel == null) {
            return;
        }
        // The first argument tags the purchase with the game title, e.g. title "Poker" gives
        // "game_Poker".
        MiBuyCoinActivity.start(this, "game_" + this.viewModel.titleData.getValue(), "game");
    }

    @Override
    public final void onBlockDialogChanged() {
        // Any change reported by BlockDialogManager closes the game.
        finish();
    }

    @Override
    public final void injectAccountInfo() {
        final WebView webView = ((GameHeaderBindingBase) this.binding).webView;
        if (webView == null) {
            return;
        }
        // Posted to the UI thread because WebView script calls must run there; the result goes to
        // JsResultCallback.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (MiGameActivity.this.viewModel == null) {
                    return;
                }
                AccountInfo userInfo = MiGameActivity.this.viewModel.accountData.getValue();
                String format = String.format("javascript:%s(%s)", "GetAppInfo", new Gson().toJson(userInfo));
                webView.evaluateJavascript(format, new JsResultCallback());
            }
        });
    }

    @Override
    public final void init() {
        BlockDialogManager.getInstance().addListener(this);
        // ViewModelProvider returns the same instance for this activity, so a re-run of init from
        // onNewIntent reuses the existing LiveData values.
        this.viewModel = new ViewModelProvider(this).get(GameLobbyViewModel.class);
        this.viewModel.titleData.observe(this, new TargetNameObserver(this));
        UIHelper.fixStatusBar(((GameHeaderBindingBase) this.binding).statusBarView);
        UIHelper.fixStatusBar(((GameHeaderBindingBase) this.binding).toolbarView);
        UIHelper.fixStatusBar(((GameHeaderBindingBase) this.binding).headerView);
        SessionManager.getInstance().addAccountListener(this);
        ((GameHeaderBindingBase) this.binding).refreshLayout.setEnabled(true);
        ((GameHeaderBindingBase) this.binding).refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        ((GameHeaderBindingBase) this.binding).refreshLayout.setOnRefreshListener(new GameRefreshListener(this));
        ((GameHeaderBindingBase) this.binding).refreshLayout.setRefreshing(true);
        Intent intent = getIntent();
        // Each group of extras sits in its own try, so a failure in one, such as a null
        // accountData value throwing when language is set, does not skip the others; the
        // validation below then sees what is missing.
        try {
            this.viewModel.urlData.setValue(intent.getStringExtra("target_url"));
            AccountInfo user = this.viewModel.accountData.getValue();
            user.language = intent.getStringExtra("language");
            user.accountId = intent.getStringExtra("jid");
            user.server = intent.getStringExtra("server");
            TimeZone.getDefault().getDisplayName(false, 0);
            this.viewModel.accountData.setValue(user);
            // This value is replaced by the "title" extra below, even when that extra is null, so
            // the validation checks the "title" extra.
            this.viewModel.titleData.setValue(intent.getStringExtra("name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AccountInfo data = this.viewModel.accountData.getValue();
            // The token is stored but is not among the values checked below.
            data.token = intent.getStringExtra("game_token");
            this.viewModel.accountData.setValue(data);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            this.viewModel.titleData.setValue(intent.getStringExtra("title"));
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // Every launch parameter must be present, otherwise the activity is closed
        boolean valid = true;
        GameLobbyViewModel gameLobbyViewModel = this.viewModel;
        if (gameLobbyViewModel != null) {
            AccountInfo info = gameLobbyViewModel.accountData.getValue();
            String url = this.viewModel.urlData.getValue();
            String name = this.viewModel.titleData.getValue();
            // Required: URL, accountId, language, title and server; an empty string counts as
            // missing.
            if (info == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(info.accountId) || TextUtils.isEmpty(info.language)
                    || TextUtils.isEmpty(name) || TextUtils.isEmpty(info.server)) {
                valid = false;
            }
        } else {
            valid = false;
        }
        if (!valid) {
            Toast.makeText(getApplicationContext(), (int)R.string.load_failed, 0).show();
            // finish only schedules closing, so init continues and the WebView below is still
            // configured and loaded.
            finish();
        }
        final WebView webView = ((GameHeaderBindingBase) this.binding).webView;
        if (webView != null) {
            this.gameCenterHandler = new GameWebBridge(this);
            this.inGameHandler = new MiDalraNex(this);
            LinkedHashMap targetNameMap = new LinkedHashMap<>();
            targetNameMap.put("GameCenter", this.gameCenterHandler);
            targetNameMap.put("InGame", this.inGameHandler);
            this.webClient = new GameWebViewClient(this);
            // Here the chrome client gets a GameProgressListener; onDestroy clears it through
            // progressListener.
            this.jsBridge = new GameChromeClient(new GameProgressListener(this));
            WebViewHelper.configureWebView(webView, targetNameMap, this.jsBridge, this.webClient);
        }
        loadGameUrl();
        ((GameHeaderBindingBase) this.binding).loadStatusView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int defaultIndex = MiGameActivity.DEFAULT_INDEX;
                // Taps are ignored while a refresh is running.
                if (((GameHeaderBindingBase) MiGameActivity.this.binding).refreshLayout.isRefreshing()) {
                    return;
                }
                ((GameHeaderBindingBase) MiGameActivity.this.binding).loadStatusView.setVisibility(8);
                MiGameActivity.this.loadGameUrl();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaching the callback and progress listener keeps late WebView events from reaching the
        // destroyed activity.
        if (this.webClient != null) {
            this.webClient.callback = null;
        }
        if (this.jsBridge != null) {
            this.jsBridge.progressListener = null;
        }
        SessionManager.getInstance().removeAccountListener(this);
        BlockDialogManager.getInstance().removeListener(this);
        if (this.binding == null) {
            return;
        }
        // Both bridges are released with the WebView; this runs only while the binding exists,
        // after the listeners are already removed.
        UIHelper.fixWebViewLeak(((GameHeaderBindingBase) this.binding).webView, ((GameHeaderBindingBase) this.binding).refreshLayout, this.gameCenterHandler, this.inGameHandler);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that init, which reads getIntent, sees the new extras and
        // reloads the game.
        setIntent(intent);
        init();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.binding != null) {
            // The page is told through enterBackStage before the WebView is paused.
            if (((GameHeaderBindingBase) this.binding).webView != null) {
                ((GameHeaderBindingBase) this.binding).webView.evaluateJavascript(String.format("javascript:%s()", "enterBackStage"), null);
                ((GameHeaderBindingBase) this.binding).webView.onPause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.binding != null) {
            // The WebView is resumed before exitEgretBackStage is called, the reverse of the order
            // in onPause.
            if (((GameHeaderBindingBase) this.binding).webView != null) {
                ((GameHeaderBindingBase) this.binding).webView.onResume();
                ((GameHeaderBindingBase) this.binding).webView.evaluateJavascript(String.format("javascript:%s()", "exitEgretBackStage"), null);
            }
        }
    }

    @Override
    public final void onPageStarted2(String str) {
    }

    @Override
    public final void onPageFinished2(String str) {
        // Acts only on the first finished load while the spinner shows; it then also disables
        // pull-to-refresh, so later reloads come only from the retry tap.
        if (this.binding == null || !((GameHeaderBindingBase) this.binding).refreshLayout.isRefreshing()) {
            return;
        }
        ((GameHeaderBindingBase) this.binding).refreshLayout.setRefreshing(false);
        ((GameHeaderBindingBase) this.binding).refreshLayout.setEnabled(false);
    }

    @Override
    public final void onReceivedError2(LoadError loadError) {
    }

    @Override
    public final void onChange(VCProto.AccountInfo room) {
        // Any account change is reported to the page as a successful billing result,
        // javascript:purBillingRes(true), when a WebView exists.
        if (this.binding == null || ((GameHeaderBindingBase) this.binding).webView == null) {
            return;
        }
        ((GameHeaderBindingBase) this.binding).webView.evaluateJavascript(String.format("javascript:%s(%b)", "purBillingRes", true), null);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }
}
