/*
 * Creates a payment order on the server, launches the payment app resolved for it, and then
 * verifies the order and shows the result. init requests the order. With status 1 the app is
 * started for result with request code 11; any other status, a return from the app, or a resume
 * after a pause leads to queryOrder. queryOrder verifies through PaymentChannelHandler and hands
 * the answer to showResult. resultBundle, filled when the order arrives, is shared by
 * onActivityResult, onResume and showResult. The first queryOrder clears canQueryOrder, so later
 * resumes no longer start a verification.
 */
package com.galtavik.happy.module.billing.ui.intent;

import app.databinding.SingleViewBinding;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.util.BillingHelper;
import com.galtavik.happy.utility.UIHelper;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;
import app.payment.PaymentChannelHandler;
import app.chat.entry.ActionClickListener;
import payment.dialog.ChoosePaymentResultDialog;
import payment.dialog.OrderFailedDialog;
import payment.dialog.PaymentResultDialog;
import payment.dialog.PaymentSuccessDialog;
import ui.gift.ApiExecutor;
import io.reactivex.disposables.Disposable;
import com.trello.rxlifecycle3.LifecycleTransformer;
import app.payment3.PaymentIntentHelper;

import java.util.HashMap;

/**
 * Intent payment activity.
 */
public class IntentPaymentActivity extends MiVideoChatActivity<SingleViewBinding> {

    public static final int defaultCode = 0;


    /**
     * Stays empty until the order callback runs; a resume before then finds no orderId and
     * finishes.
     */
    public Bundle resultBundle = new Bundle();
    public boolean isPaused;
    public int startType = 0;
    public int pendingTimeout;
    /**
     * Cleared by queryOrder; onResume verifies only while it is still true.
     */
    public boolean canQueryOrder = true;


    /**
     * Created by the first showResult that has an order; later results update this same dialog
     * instead of opening a second one.
     */
    public PaymentResultDialog orderDialog = null;

    /**
     * Holds the one in-flight verification so it can be replaced in queryOrder or dropped when the
     * activity finishes.
     */
    public Disposable queryDisposable = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upi_layout;
    }

    @Override
    public void init() {
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        if (getIntent() != null) {
            // Defaults apply when the extras are absent; a null intent keeps the field
            // initialisers.
            pendingTimeout = getIntent().getIntExtra("pendingTimeOut", 30);
            startType = getIntent().getIntExtra("startType", 0);
        }

        binding.content.getRoot().setVisibility(View.VISIBLE);
        Bundle bundle = PaymentIntentHelper.getExtraDataBundle(getIntent());

        final String packageName = bundle.getString("package_name");


        // The request's callbacks are bound to the activity lifecycle and stop once it is
        // destroyed.
        final LifecycleTransformer anchor = bindUntilDestroy();

        ApiExecutor.request(ApiProvider.requestPaymentOrder(PaymentIntentHelper.toRequestParams(bundle)), anchor,
                (orderResponse) -> {
                    Bundle content = PaymentIntentHelper.withOrderExtras(bundle, orderResponse, packageName);
                    resultBundle = content;

                    if (orderResponse.status == 1) {
                        Intent intent = PaymentIntentHelper.resolvePaymentIntent(content, orderResponse, packageName);
                        // Request code 11 is the only one handled in onActivityResult.
                        startActivityForResult(intent, 11);
                    } else {
                        //响应错误
                        content.putString("from", "upiPurchase");
                        AnalyticsEvents.trackOtherPaymentVerify("failed", "Response Error", resultBundle, String.valueOf(orderResponse.status));

                        // The order is still verified with the server, so the user sees a result
                        // dialog instead of the screen simply closing.
                        queryOrder();
                    }
                },
                (throwable) -> {
                    bundle.putString("from", "upiPurchase");
                    AnalyticsEvents.trackOtherPaymentVerify("failed", "checkBeforePayment Error", bundle, throwable.getMessage());

                    // The failure dialog's close button finishes the activity.
                    showCreateOrderFailed();
                });
    }


    /**
     * Disposing the previous subscription first keeps at most one verification running. A network
     * error passes a null order, so showResult falls through to the pending dialog.
     */
    public void queryOrder() {
        canQueryOrder = false;

        UIHelper.dispose(queryDisposable);
        queryDisposable = PaymentChannelHandler.requestVerify(resultBundle,
                response -> {
                    String result = response.order.resultCode;
                    String msg = response.result.msg;
                    VCProto.OrderDetail order = response.order;
                    showResult(result, msg, order);
                }, throwable -> showResult("failed", "network failed", null));
    }

    /**
     * The result is always published through BillingHelper before any dialog. Then one branch
     * applies: an order shows or updates the detail dialog; no order with "success" shows the
     * success dialog; anything else, such as "failed" from a network error, shows the choose
     * dialog if the activity is still valid.
     */
    public void showResult(String result, String msg, VCProto.OrderDetail order) {

        resultBundle.putString("extra_result", result);
        resultBundle.putString("extra_msg", msg);
        BillingHelper.getInstance().sendResult(resultBundle);

        if (binding != null) {
            binding.content.getRoot().setVisibility(View.GONE);
        }

        if (order != null) {
            PaymentResultDialog orderDialog = this.orderDialog;
            if (orderDialog == null) {
                //弹窗订单详情
                orderDialog = new PaymentResultDialog();
                final Bundle bundle = new Bundle();
                bundle.putParcelable("order_detail", order);
                bundle.putString("result", result);
                orderDialog.setArguments(bundle);

                // Stored before show, so a result that arrives while the dialog is open takes the
                // update branch.
                this.orderDialog = orderDialog;
                orderDialog.listener = new PaymentDialogCallback(this);
                orderDialog.show(getSupportFragmentManager(), "PaymentOrderDialog");
            } else {
                //已经弹过
                orderDialog.result = result;
                orderDialog.bindPaymentResult();
            }

            if (resultBundle != null) {
                AnalyticsEvents.trackUpiPaymentDialogShow(resultBundle);
            }
        } else if (TextUtils.equals("success", result)) {
            PaymentSuccessDialog successDialog = new PaymentSuccessDialog();
            successDialog.setArguments(new Bundle());
            successDialog.show(getSupportFragmentManager(), "PaymentSuccess");

            if (resultBundle != null) {
                AnalyticsEvents.trackUpiPaymentDialogShow(resultBundle);
            }
        } else if (UIHelper.isValidActivity(this)) {
            //结果弹窗
            ChoosePaymentResultDialog chooseDialog = new ChoosePaymentResultDialog(this, new ActionClickListener(this, 1));
            CancelFinishListener cancelListener = new CancelFinishListener(this);
            // The choose dialog's inner dialog may be null, in which case nothing is shown or
            // wired.
            final Dialog dialog = chooseDialog.dialog;
            if (dialog != null) {
                // Cancelling the pending dialog finishes the activity.
                dialog.setOnCancelListener(cancelListener);
            }
            // Exceptions from showing are caught and ignored, so the pending-dialog event below is
            // still sent.
            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.setCancelable(true);
                    dialog.show();
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                }
            } catch (Exception e) {
            }

            if (resultBundle != null) {
                EventParams params = AnalyticsEvents.newCommonParams();
                params.putAll(AnalyticsEvents.bundleToParams(resultBundle));
                AnalyticsEvents.sendEvent("event_upi_payment_pending_dialog_show", params);
            }

        }
    }

    //创建订单失败
    public void showCreateOrderFailed() {
        // Closing this dialog is the only way the shown code finishes the activity after order
        // creation fails.
        Bundle bundle = new Bundle();
        OrderFailedDialog failedDialog = new OrderFailedDialog();
        failedDialog.setArguments(bundle);
        failedDialog.closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        failedDialog.show(getSupportFragmentManager(), "CreateOrderFailedDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the payment app's return and only when an order id was recorded; otherwise
        // the result is dropped.
        if (requestCode == 11) {
            if (resultBundle == null || !resultBundle.containsKey("orderId")) {
                return;
            } else {
                // onActivityResult runs before onResume on return. Clearing isPaused here, and
                // canQueryOrder in queryOrder, keeps that resume from starting a second
                // verification.
                isPaused = false;

                resultBundle.putString("extra_result_code", String.valueOf(resultCode));
                if (resultBundle == null) {
                    resultBundle = new Bundle();
                }
                if (data != null) {
                    String dataResponce = data.getStringExtra("response");

                    // The raw response is kept as-is, then split as key=value pairs joined by '&'.
                    if (dataResponce != null) {
                        resultBundle.putString("upi_payment_response", dataResponce);

                        String keyValueArray[] = dataResponce.split("&");
                        HashMap<String, String> dataMap = new HashMap<String, String>();
                        JsonObject jsonObject = new JsonObject();
                        try {
                            // Example: "a=1&b=2&c" stores a=1 and b=2 and drops c, which has no
                            // '='. "k=v=w" keeps only "v", and a repeated key keeps its last
                            // value.
                            for (String keyValue : keyValueArray) {
                                try {
                                    String valueArray[] = keyValue.split("=");
                                    if (valueArray.length > 1) {
                                        dataMap.put(valueArray[0], valueArray[1]);
                                    }
                                } catch (Exception e) {
                                }
                            }

                            // Each pair goes both into resultBundle and into a JSON object, which
                            // is stored whole under extra_result_data.
                            for (String key : dataMap.keySet()) {
                                String value = dataMap.get(key);
                                resultBundle.putString(key, value);
                                jsonObject.addProperty(key, value);
                            }

                        } catch (Exception e) {
                        }

                        resultBundle.putString("extra_result_data", jsonObject.toString());
                    }
                }

                queryOrder();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        // Disposed only when finishing, so a verification survives a temporary pause.
        if (isFinishing()) {
            UIHelper.dispose(queryDisposable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles a return without an activity result, as long as no verification has started;
        // "-2" is recorded as the result code.
        if (isPaused && canQueryOrder) {
            if (resultBundle == null || !resultBundle.containsKey("orderId")) {
                finish();
            } else {
                isPaused = false;
                resultBundle.putString("extra_result_code", "-2");
                queryOrder();
            }
        }
    }
}
