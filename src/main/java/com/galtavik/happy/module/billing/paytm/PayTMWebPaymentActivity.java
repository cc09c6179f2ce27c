/*
 * Shows a Paytm order page inside a WebFragment and turns its outcome into analytics and a server
 * verification request. start packs the caller's bundle under "extra_bundle". onCreate reads the
 * order URL, order id and callback URL from that bundle, and finishes at once when the URL is
 * empty. The shared webViewClient keeps http(s) navigation in the WebView and sends other schemes
 * to an external ACTION_VIEW intent. Once the callback URL finishes loading, it runs
 * callbackScript so the page's response reaches onTransactionResult through PayTMCallback. Back
 * presses and the toolbar back button go through a confirmation dialog.
 */
package com.galtavik.happy.module.billing.paytm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galtavik.happy.R;
import com.galtavik.happy.databinding.ActivityPaytmWebBinding;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.billing.BillingManager2;
import com.galtavik.happy.module.billing.PayTMVerifyConsumer;
import com.galtavik.happy.module.billing.PayTMVerifyErrorConsumer;
import com.galtavik.happy.module.billing.WebFragment;
import com.galtavik.happy.module.billing.PayTMUtils;
import com.galtavik.happy.module.track.EventTracker;
import com.galtavik.happy.support.request.ApiRequestExecutor;
import com.galtavik.happy.utility.LocaleSetter;

import java.util.Locale;

public class PayTMWebPaymentActivity extends AppCompatActivity implements PayTMCallback{

    private String orderUrl;
    private String orderId;
    /**
     * Compared with each finished page URL by exact string equality, so a URL that differs only by
     * a query string or trailing slash does not trigger callbackScript.
     */
    private String callbackUrl;
    private ActivityPaytmWebBinding binding;
    /**
     * Holds the most recent dialog built by showCancelDialog; the No button dismisses through this
     * field.
     */
    private Dialog dialog;

    /**
     * Throws when "EXTRA_URL" is missing, so the caller learns of it before launch; onCreate
     * checks again for intents not built here.
     */
    public static void start(Context ctx, Bundle bundle) {
        if(bundle == null ||!bundle.containsKey("EXTRA_URL")){
            throw new RuntimeException("invalid order url, please set up url through Intents.EXTRA_URL");
        }
        Intent intent = new Intent(ctx, PayTMWebPaymentActivity.class);
        intent.putExtra("extra_bundle", bundle);
        ctx.startActivity(intent);
    }

    // Hands the value of the page's "response" element to the JS callback bridge.
    private static String callbackScript = "javascript:window.callback.processResponse(document.getElementById('response').value);";
    private WebViewClient webViewClient = new WebViewClient() {

        // Returning true means this client handled the load. Web URLs are reloaded in the same
        // view. Any other scheme goes to whatever app resolves ACTION_VIEW for it; if none does,
        // the exception is logged and false lets the WebView try the URL itself.
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            }
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown on every page start, redirects included, and hidden again in onPageFinished.
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            binding.progressBar.setVisibility(View.GONE);
            // The bridge script runs only when the finished page is the callback URL, so earlier
            // pages of the payment flow never invoke it.
            if (TextUtils.equals(url, callbackUrl)) {
                view.loadUrl(callbackScript);
            }
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // From API 24 the base context is wrapped with the user's locale, or the current one when
        // none is chosen, so resources in this activity follow the app language.
        if (Build.VERSION.SDK_INT >= 24) {
            final Locale locale = LocaleSetter.getInstance().userLocale != null ? LocaleSetter.getInstance().userLocale : LocaleSetter.getInstance().currentLocale;
            final Context context = LocaleSetter.wrapContext(newBase, locale);
            super.attachBaseContext(context);
        } else {
            super.attachBaseContext(newBase);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if(intent != null){
            Bundle bundle = intent.getBundleExtra("extra_bundle");
            if(bundle != null && bundle.containsKey("EXTRA_URL")){
                orderUrl = bundle.getString("EXTRA_URL");
                orderId = bundle.getString("extra_order_id");
                callbackUrl = bundle.getString("extra_call_back");
                // With no callback URL in the bundle, a fixed default is used, so onPageFinished
                // always has a URL to compare against.
                if (TextUtils.isEmpty(callbackUrl)){
                    callbackUrl = "https://pguat.paytm.com/paytmchecksum/paytmCheckSumVerify.jsp";
                }
            }
        }
        // orderUrl also stays null when the intent or its bundle is missing; finishing here skips
        // the layout, so binding is never set.
        if(TextUtils.isEmpty(orderUrl)){
            finish();
        }else{
            binding = DataBindingUtil.setContentView(this, R.layout.lq);
            if (PayTMUtils.needsSetup(this)) {
                PayTMUtils.setup(this);
            }
            binding.toolbar.title.setText("Paytm Payments");
            binding.toolbar.actionView.setVisibility(View.INVISIBLE);
            binding.toolbar.backButton.setOnClickListener(this::onCancelClicked);
            WebFragment fragment = WebFragment.newInstance(orderUrl, false);
            // The client is attached before the fragment is added, so its WebView uses the routing
            // and callback handling above.
            fragment.webViewClient = webViewClient;
            getSupportFragmentManager().a()
                    .a(R.id.jd, fragment, String.format(Locale.US, "fragment_tag_%s", PayTMWebPaymentActivity.class.getSimpleName()))
                    .c();
        }
    }

    private void onCancelClicked(View v){
        showCancelDialog();
    }

    /**
     * STATUS values TXN_SUCCESS and TXN_FAILURE are tracked as "success" or "failed", along with
     * product, price, source, placement and channel taken from the BillingManager2 singleton. Any
     * other status, or a null bundle, skips tracking. TXNAMOUNT is stored on the manager even when
     * tracking is skipped.
     */
    @Override
    public final void onTransactionResult(Bundle bundle) {
        BillingManager2 manager = BillingManager2.getInstance();
        String currentOrderId = orderId;
        if (bundle != null) {
            String status = bundle.getString("STATUS");
            String respMsg = bundle.getString("RESPMSG");
            String respCode = bundle.getString("RESPCODE");
            manager.txnAmount = bundle.getString("TXNAMOUNT");
            if (TextUtils.equals(status, "TXN_SUCCESS") || TextUtils.equals(status, "TXN_FAILURE")) {
                EventTracker.trackPayTMResult(TextUtils.equals(status, "TXN_SUCCESS") ? "success" : "failed", manager.productId, manager.price, manager.source, currentOrderId, respCode,
                        respMsg, manager.placement, manager.channel);
            }
        }
        // Verification is requested whenever an order id exists, whatever status was reported. The
        // manager's callback hears onVerifyStart first, and the consumers receive the manager and
        // order id to report the outcome.
        if (!TextUtils.isEmpty(currentOrderId)) {
            RequestParams params = new RequestParams();
            params.put("orderId", currentOrderId);
            params.put("status", "TXN_SUCCESS");
            if (manager.callback != null) {
                manager.callback.onVerifyStart();
            }
            ApiRequestExecutor.request(ApiProvider.requestPayTMVerify(params), new PayTMVerifyConsumer(manager, currentOrderId), new PayTMVerifyErrorConsumer(manager, currentOrderId));
        }
        // Finishes without waiting for the request, so the verification consumers deliver the
        // result, not this activity.
        finish();
    }

    @Override
    public synchronized boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A new dialog is built on each call, and tapping outside does not close it. Yes logs the
     * cancel, reports "failed" with a reason to BillingManager2 and leaves through onBackPressed;
     * No only dismisses and logs.
     */
    private synchronized void showCancelDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("Cancel Transaction");
        builder.setMessage("Are you sure you want to cancel transaction");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventTracker.getInstance().logEvent("event_paytm_payments_back_tips_click_cancel");
                BillingManager2.getInstance().reportResult("failed", "onBackPressedCancelTransaction");
                onBackPressed();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PayTMWebPaymentActivity.this.dialog.dismiss();
                EventTracker.getInstance().logEvent("event_paytm_payments_back_tips_click_keep");
            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        EventTracker.getInstance().logEvent("event_paytm_payments_back_tips_show");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
