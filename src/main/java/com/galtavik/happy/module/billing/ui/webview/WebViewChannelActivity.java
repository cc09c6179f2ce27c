/*
 * Starts a payment order request for the purchase described in the launch extras. When the request
 * code 597 result comes back, it verifies the order and refreshes account info. The "extra_bundle"
 * intent extra must hold a "sku" key, or the screen closes without sending any request. Outcomes
 * are not returned with setResult: finishWithResult broadcasts them through
 * BillingHelper.sendResult, and any receiver registered with BillingHelper.registerReceiver picks
 * them up. Started requests are kept in disposables so onDestroy can cancel them.
 */
package com.galtavik.happy.module.billing.ui.webview;

import app.databinding.ToolbarBillingBinding;

import app.analytics.AnalyticsEvents;
import analytics.TrackerListener;
import app.payment.PaymentChannelHandler;
import account.SessionManager;
import ui.gift.ApiExecutor;
import io.reactivex.disposables.Disposable;
import orders.OrderRequestCallback;
import app.payment3.PaymentIntentHelper;
import app.listeners2.ListenerRegistry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.p_2;

import errorhandling.VerifyErrorCallback;

import com.facebook.login.n_2;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.billing.util.BillingHelper;
import com.galtavik.happy.utility.UIHelper;

import callbacks.VerifyCallback;

import java.util.ArrayList;
import java.util.List;

public class WebViewChannelActivity extends MiVideoChatActivity<ToolbarBillingBinding> {
    public static final int DEFAULT_RESULT_CODE = Activity.RESULT_CANCELED;

    /**
     * Holds every subscription this screen starts. It is disposed and cleared in onDestroy so
     * callbacks do not reach a destroyed activity.
     */
    public final ArrayList<Disposable> disposables = new ArrayList<>();

    public Bundle extras;


    /**
     * Data is merged only when result equals "success". Because putAll runs after the two puts, a
     * key in data named "extra_result" or "extra_msg" replaces the value set here.
     */
    public final void finishWithResult(String result, String msg, Bundle data) {
        Bundle extra = new Bundle();
        extra.putString("extra_result", result);
        extra.putString("extra_msg", msg);
        if (TextUtils.equals(result, "success") && data != null)
            extra.putAll(data);
        BillingHelper.getInstance().sendResult(extra);
        finish();
    }


    @Override
    public final int getLayoutId() {
        return R.layout.web_payment_layout;
    }

    @Override
    public final void init() {
        if (getWindow() != null)
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getBundleExtra("extra_bundle");
        }
        // Without "sku" the activity just finishes, and no result broadcast is sent on this path.
        if (extras == null || !extras.containsKey("sku")) {
            finish();
            return;
        }

        UIHelper.fixStatusBar(binding.progressInclude.d);
        binding.toolbarInclude.d.setVisibility(View.VISIBLE);

        Bundle data = extras;
        // The whole extras bundle is turned into request parameters. The returned Disposable is
        // tracked so an unfinished request can be cancelled in onDestroy.
        disposables.add(ApiExecutor.execute(
                ApiProvider.requestPaymentOrder(PaymentIntentHelper.toRequestParams(data)),
                null,
                new n_2(this, 15),
                new OrderRequestCallback(this, 10)
        ));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 597: {
                // Code 4 is the code WebPaymentActivity sets when the user confirms cancelling.
                // Here it makes each non-null TrackerListener held by the analytics tracker
                // receive onCancel.
                if (resultCode == 4) {
                    for (TrackerListener listener : (List<TrackerListener>) ((ListenerRegistry) ((p_2) AnalyticsEvents.getTrackerInstance().trackerHolder).a).listeners) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                }
                Bundle bundle = PaymentIntentHelper.getExtraDataBundle(data);
                // Verification is requested only when the returned bundle carries "orderId".
                // Account info is refetched in every case for this request code.
                if (bundle.containsKey("orderId")) {
                    PaymentChannelHandler.requestVerify(bundle, new VerifyCallback(1, this, bundle), new VerifyErrorCallback(4, this, bundle));
                }
                SessionManager.getInstance().fetchAccountInfo(null);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing each tracked request before clearing the list stops pending callbacks from
        // touching this activity after it is destroyed.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }
}
