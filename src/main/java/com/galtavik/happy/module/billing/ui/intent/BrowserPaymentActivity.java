/*
 * Sends the user to an external payment app for an order created before this activity starts, then
 * reports the outcome through BillingHelper. init takes the extras bundle and the parcelable order
 * response from the intent and adds the order extras to the bundle. If status is 1, it starts the
 * resolved payment intent; otherwise it asks the server to verify the order at once. When the user
 * comes back (onPause, then onResume), the order is verified with result code "-2". Verification
 * success and error both end in finishWithResult, which publishes resultBundle and finishes.
 */
package com.galtavik.happy.module.billing.ui.intent;

import app.databinding.SingleViewBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.util.BillingHelper;

import app.analytics.AnalyticsEvents;
import app.payment.PaymentChannelHandler;
import app.payment3.PaymentIntentHelper;

/**
 * Browser payment activity.
 */
public class BrowserPaymentActivity extends MiVideoChatActivity<SingleViewBinding> {

    public static final int defaultCode = 0;

    /**
     * Replaced in init by the intent's extras, then by the copy with order extras; onResume relies
     * on it holding "orderId".
     */
    public Bundle resultBundle = new Bundle();
    /**
     * Only a resume that follows a pause triggers verification, so the first onResume after init
     * does nothing.
     */
    public boolean isPaused;
    public VCProto.PaymentOrderResponse orderResponse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upi_layout;
    }

    @Override
    public void init() {
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        resultBundle = PaymentIntentHelper.getExtraDataBundle(getIntent());
        orderResponse = getIntent().getParcelableExtra("extra_create_order_resp");

        binding.content.getRoot().setVisibility(View.VISIBLE);

        final String packageName = resultBundle.getString("package_name");
        resultBundle = PaymentIntentHelper.withOrderExtras(resultBundle, orderResponse, packageName);

        // A null response also takes the else branch, and its analytics reason says so.
        if (orderResponse != null && orderResponse.status == 1) {
            Intent intent = PaymentIntentHelper.resolvePaymentIntent(resultBundle, orderResponse, packageName);

            // startActivity throws when no app can handle the intent; the failure is reported and
            // the screen finishes as "failed".
            try {
                startActivity(intent);
            }catch (Exception e) {
                resultBundle.putString("from", "startPay");
                AnalyticsEvents.trackOtherPaymentVerify("failed", "Launch intent APP Error", resultBundle, e.getMessage());

                finishWithResult("failed", "exception");
            }
        }else {
            resultBundle.putString("from", "upiPurchase");
            AnalyticsEvents.trackOtherPaymentVerify("failed", "Response Error ", resultBundle, orderResponse == null ? "orderResponse is null" : String.valueOf(orderResponse.status));

            // The server's order resultCode and message are passed straight through; a network
            // error becomes "failed" with "network failed".
            PaymentChannelHandler.requestVerify(resultBundle,
                    response -> finishWithResult(response.order.resultCode, response.result.msg),
                    throwable -> finishWithResult("failed", "network failed"));
        }
    }
    /**
     * Writes the result and message under extra_result and extra_msg before sendResult, so
     * listeners receive them in the same bundle.
     */
    public void finishWithResult(String result, String msg) {
        resultBundle.putString("extra_result", result);
        resultBundle.putString("extra_msg", msg);
        BillingHelper.getInstance().sendResult(resultBundle);

        if (binding != null) {
            binding.content.getRoot().setVisibility(View.GONE);
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPaused) {
            // Without an orderId there is nothing to verify, so the activity finishes without
            // sending any result.
            if (resultBundle == null || !resultBundle.containsKey("orderId")) {
                finish();
            } else {
                // Cleared so a later resume re-verifies only after another pause.
                isPaused = false;

                resultBundle.putString("extra_result_code", "-2");
                PaymentChannelHandler.requestVerify(resultBundle,
                        response -> finishWithResult(response.order.resultCode, response.result.msg),
                        throwable -> finishWithResult("failed", "network failed"));
            }
        }
    }
}
