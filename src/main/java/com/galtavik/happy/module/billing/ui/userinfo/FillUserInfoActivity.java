/*
 * Hosts a web page where the payer fills in details before a purchase, copying the payload config
 * and sku from the launching intent into a FillUserInfoViewModel. init sets up the toolbar,
 * registers two JS bridges and a GameWebViewClient on the web view, and requests a payment token
 * that getToken later serves. Back presses, closePager and block-dialog changes lead toward
 * finish, which reports a result and a reason to the caller. When the config marks the page
 * mandatory and the model has no success yet, back and closePager show an exit dialog instead of
 * closing.
 */
package com.galtavik.happy.module.billing.ui.userinfo;

import app.databinding.AbstractWebViewBinding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.login.n_2;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.ApiRequest;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.BlockDialogManager;
import com.galtavik.happy.module.game.GameWebViewClient;
import com.galtavik.happy.utility.UIHelper;

import app.analytics.AnalyticsEvents;
import ui.gift.ApiExecutor;
import app.dialog.DialogDismissListener;
import app.dalranex.JsBridge;
import app.dalranex.WebViewHelper;
import app.jsbridge.BridgeListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import weberror.LoadError;
import observers.ResultObserver;
import app.params.EventParams;
import app.payment2.ClickDispatcher;
import app.payment2.ExitFillUserDialog;
import app.payment2.FillUserInfoCallback;
import app.payment2.FillUserInfoViewModel;

import java.util.LinkedHashMap;

public class FillUserInfoActivity extends MiVideoChatActivity<AbstractWebViewBinding> implements FillUserInfoCallback, BridgeListener, GameWebViewClient.GameWebCallback, BlockDialogManager.BlockDialogListener {

    /**
     * Result code for every non-success outcome. It is also what the caller sees if the activity
     * ends without calling setResult.
     */
    public static final int defaultResultCode = Activity.RESULT_CANCELED;

    /**
     * Bridges exposed to page JavaScript, keyed by interface name in insertion order. onDestroy
     * passes these same instances to the leak cleanup.
     */
    public final LinkedHashMap<String, JsBridge> jsInterfaces = new LinkedHashMap<>();
    public FillUserInfoViewModel viewModel;
    public GameWebViewClient gameInteractive;
    public ExitFillUserDialog exitDialog;
    /**
     * When true, finish reports false with RESULT_CANCELED, whatever the page config or model
     * success.
     */
    public boolean userInfoSubmitted = false;

    @Override
    public final int getLayoutId() {
        return R.layout.user_info_webview_layout;
    }

    @Override
    public final void init() {
        // Both the payload and sku extras are required. Without them, init falls through to finish
        // with viewModel still null, which finish reports as result false.
        if (getIntent() != null && getIntent().hasExtra("payload") && getIntent().hasExtra("sku")) {
            if (getIntent() == null) {
                finish();
            } else {
                FillUserInfoViewModel model = new ViewModelProvider(this).get(FillUserInfoViewModel.class);
                viewModel = model;
                Intent intent = getIntent();
                // Copy the purchase arguments into the view model and report the page view
                if (intent != null) {
                    model.pageConfig = (VCProto.FillUserInfoPageConfig) intent.getParcelableExtra("payload");
                    model.sku = intent.getStringExtra("sku");
                    model.channelName = intent.getStringExtra("payment_channel");
                    model.channelType = intent.getStringExtra("channel_type");
                    // A missing bundle is replaced by an empty one, so the sku can be added and
                    // the later exit-dialog event still has a bundle to send.
                    if ((model.eventBundle = intent.getBundleExtra("bundle")) == null) {
                        model.eventBundle = new Bundle();
                    }
                    model.eventBundle.putString("sku", model.sku);
                    EventParams params = AnalyticsEvents.newCommonParams();
                    params.putAll(AnalyticsEvents.bundleToParams(model.eventBundle));
                    AnalyticsEvents.sendEvent("event_payment_user_info_page_show", params);
                }
            }

            BlockDialogManager.getInstance().addListener(this);
            binding.toolbarBinding.title.setText(R.string.payer_information);
            binding.toolbarBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            binding.toolbarBinding.title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            binding.toolbarBinding.backButton.setImageResource(R.drawable.ic_payment_back);
            binding.toolbarBinding.backButton.setImageTintList(null);
            // Mirrors the back arrow for right-to-left layouts.
            binding.toolbarBinding.backButton.setRotation(UIHelper.isRTL(this) ? 180 : 0);
            binding.toolbarBinding.divider.setVisibility(View.INVISIBLE);
            binding.toolbarBinding.backButton.setOnClickListener(new ClickDispatcher(this, 0));
            UIHelper.fixStatusBar(binding.spacer);

            binding.headerBinding.loadingView.setVisibility(View.VISIBLE);
            final app.payment2.JsBridge userInfoInteractive = new app.payment2.JsBridge(this);
            final app.jsbridge.JsBridge jsInteractive = new app.jsbridge.JsBridge(this);
            jsInterfaces.put("userInfoInteractive", userInfoInteractive);
            jsInterfaces.put("jsInteractive", jsInteractive);

            gameInteractive = new GameWebViewClient(this);
            WebViewHelper.configureWebView(binding.webView, jsInterfaces, null, gameInteractive);

            viewModel.resultLiveData.observe(this, new ResultObserver(this, 9));

            // The token request is bound to the activity lifecycle through bindUntilDestroy, so it
            // stops delivering once the activity is destroyed.
            LifecycleTransformer anchor = bindUntilDestroy();
            ApiExecutor.execute(ApiProvider.requestPaymentToken(), anchor, new ApiRequest(viewModel, 4), new n_2(viewModel, 14));
            return;
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BlockDialogManager.getInstance().removeListener(this);
        // Clearing the client's callback stops late page events from reaching this destroyed
        // activity.
        if (gameInteractive != null) {
            gameInteractive.callback = null;
        }
        // binding can be null if setup never ran. Otherwise the web view, its parent and all
        // registered bridges are handed to UIHelper.fixWebViewLeak.
        if (binding == null) {
            return;
        }
        UIHelper.fixWebViewLeak(binding.webView,
                (ViewGroup) binding.webView.getParent(),
                jsInterfaces.values().toArray(new JsBridge[0]));
    }

    @Override
    public final void onBackPressed() {
        if (binding == null) {
            super.onBackPressed();
            return;
        }
        // Page history is used up first, so back only leaves the screen from the first page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            VCProto.FillUserInfoPageConfig pageConfig = viewModel.pageConfig;
            // Example: isMandatory true with success false shows the exit dialog. A null config or
            // an optional page lets back close the screen.
            boolean needShowExitDialog = pageConfig != null && pageConfig.isMandatory && !viewModel.success;
            if (needShowExitDialog) {
                showExitDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void closePager() {
        // Same mandatory check as onBackPressed, without web history, for when the page itself
        // asks to close.
        VCProto.FillUserInfoPageConfig pageConfig = viewModel.pageConfig;
        boolean needShowExitDialog = pageConfig != null && pageConfig.isMandatory && !viewModel.success;
        if (needShowExitDialog) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    @Deprecated
    public final void jumpToHelp(String url, EventParams params) {
    }

    @Override
    public final String getToken() {
        // Returns the value currently held by the view model's LiveData, which is null until
        // something has been set.
        return viewModel.resultLiveData.getValue();
    }

    @Override
    public final void onPageStarted2(String url) {
        if (binding != null) {
            binding.headerBinding.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPageFinished2(String url) {
        if (binding != null) {
            binding.headerBinding.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onReceivedError2(LoadError error) {

    }

    public final void showExitDialog() {
        try {
            // An earlier dialog is dismissed first, so repeated back presses leave only one on
            // screen. Failures while dismissing are ignored.
            if (exitDialog != null) {
                exitDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        exitDialog = new ExitFillUserDialog(this, new DialogDismissListener(this, 5));
        exitDialog.show();
        // The exit event reuses the launch bundle, so it carries the same sku and caller
        // parameters as the page-show event.
        final Bundle bundle = viewModel.eventBundle;
        EventParams params = AnalyticsEvents.newCommonParams();
        params.putAll(AnalyticsEvents.bundleToParams(bundle));
        AnalyticsEvents.sendEvent("event_payment_user_info_exit_dialog_show", params);
    }

    @Override
    public final void onBlockDialogChanged() {
        // Any block-dialog change closes the page through finish, so a result is still set.
        finish();
    }

    @Override
    public final void finish() {
        Intent intent = new Intent();
        if (viewModel == null) {
            // Closed before the page was set up
            intent.putExtra("result", false);
            setResult(defaultResultCode, intent);
            super.finish();
            return;
        }
        // On every path below, the reason is the view model's resultMessage, which may be null.
        intent.putExtra("reason", viewModel.resultMessage);

        if (userInfoSubmitted) {
            intent.putExtra("result", false);
            setResult(defaultResultCode, intent);
        } else {
            VCProto.FillUserInfoPageConfig pageConfig = viewModel.pageConfig;
            // Worked cases: mandatory with success gives true and RESULT_OK. Mandatory without
            // success gives false and RESULT_CANCELED. Optional or no config gives true and
            // RESULT_OK.
            boolean needFill = pageConfig != null && pageConfig.isMandatory;
            if (needFill) {
                boolean result = viewModel.success;
                intent.putExtra("result", result);
                setResult(result ? Activity.RESULT_OK : defaultResultCode, intent);
            } else {
                // Ensure return true when its optional
                intent.putExtra("result", true);
                setResult(Activity.RESULT_OK, intent);
            }
        }
        // super.finish runs after setResult on every path, so the caller receives the prepared
        // intent.
        super.finish();
    }

}
