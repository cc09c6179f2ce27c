/*
 * Fragment dialog that shows a processing screen while a payment's status is fetched, then
 * switches to a success view or a timeout view. onCreateView copies the fragment arguments into
 * args, reads the order id and the timeout, records startTime and sends the first verification
 * request. handleResult takes a result string and updates the view; unless the result is
 * "success", it requests again through verifyPayment. args, startTime and timedOut are shared by
 * these steps and by onDismiss, which reports how long the dialog was open and finishes the host
 * activity.
 */
package payment.dialog;

import app.analytics.AnalyticsEvents;
import app.chat.entry.PopupClickListener;
import app.databinding.DialogPaymentPendingBinding;
import androidx.fragment.app.DialogFragment;
import app.payment3.PaymentIntentHelper;
import callbacks.VerifyCallback;
import app.dialog.DialogDismissListener;
import ui.gift.ApiExecutor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.media.k0_2;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.billing.util.BillingHelper;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;
import io.reactivex.internal.observers.LambdaObserver;

/*
 *@Description 支付中展示界面
 */
public class PaymentPendingDialog extends DialogFragment {
    public DialogPaymentPendingBinding binding;
    /**
     * Seconds after startTime at which handleResult switches to the timeout view. It is read from
     * the "pendingTimeOut" argument with 30 as the default, and stays 0 when there is no order id.
     */
    public int pendingTimeoutSeconds;
    public Bundle args = new Bundle();
    /**
     * Stays zero until onCreateView runs, which lets onDismiss skip its close event for a dialog
     * that never reached that point.
     */
    public long startTime = 0;
    /**
     * Keeps the polling-timeout event to a single send, although handleResult may pass the timeout
     * check many times.
     */
    public boolean timedOut = false;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PaymentPendingDialog() {

    }

    /**
     * The order id is only checked for emptiness; the request itself is built from args. init is
     * passed through to the request: 0 for the first call, 5 for repeats. The subscription is kept
     * in disposables so onDestroy cancels any request still running.
     */
    public final void verifyPayment(int init, String orderId, String from) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        LambdaObserver disposable = (LambdaObserver) ApiExecutor
                .subscribe(ApiProvider.requestPaymentVerify(PaymentIntentHelper.toRequestParams(args), init),
                        new VerifyCallback(3,
                                this, from),
                        new k0_2(this, from));
        disposables.add(disposable);
    }

    public final void handleResult(String result, String msg) {
        // Result and message are stored in args before branching, so both the billing result and
        // the analytics events below carry them.
        args.putString("extra_result", result);
        args.putString("extra_msg", msg);
        if (TextUtils.equals("success", result)) {
            BillingHelper.getInstance().sendResult(args);
            binding.successLayout.setVisibility(View.VISIBLE);
            binding.processingLayout.setVisibility(View.GONE);
            binding.timeoutLayout.setVisibility(View.GONE);
            binding.processingButton.setVisibility(View.GONE);
            binding.titleText.setText(R.string.payment_successful);
            AnalyticsEvents.trackUpiPaymentDialogShow(args);
        } else {
            // 超出时长
            String from = "PaymentPendingStage1";
            // Elapsed time is truncated to whole seconds. With the default of 30, 29.9 s gives 29
            // and keeps the processing view, while 30.4 s gives 30 and shows the timeout view.
            // Math.abs keeps a clock moved backwards from producing a negative count.
            if (TimeUnit.MILLISECONDS
                    .toSeconds(Math.abs(System.currentTimeMillis() - startTime))
                    >= pendingTimeoutSeconds) {
                binding.successLayout.setVisibility(View.GONE);
                binding.processingLayout.setVisibility(View.GONE);
                binding.timeoutLayout.setVisibility(View.VISIBLE);
                binding.processingButton.setVisibility(View.GONE);
                if (!timedOut) {
                    timedOut = true;
                    app.params.EventParams params = AnalyticsEvents.newCommonParams();
                    params.putAll(AnalyticsEvents.bundleToParams(args));
                    AnalyticsEvents.sendEvent("event_upi_payment_polling_timeout_show", params);
                }
                // Requests made after the timeout are tagged Stage2 instead of Stage1.
                from = "PaymentPendingStage2";
            }
            // 继续拉取支付信息
            verifyPayment(5,
                    args.getString("orderId"), from);
        }
    }

    @Override
    public final void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException ignored) {

        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        boolean fetch = false;
        if (getArguments() != null) {
            args = getArguments();
            if (!TextUtils.isEmpty(getArguments().getString("orderId"))) {
                pendingTimeoutSeconds = getArguments().getInt("pendingTimeOut", 30);
                fetch = true;
            }
        }
        // Without an order id the dialog dismisses itself, yet the view is still inflated and
        // returned. verifyPayment then returns at once because the id is empty.
        if (!fetch){
            dismissAllowingStateLoss();
        }
        binding = (DialogPaymentPendingBinding) DataBindingUtil
                .inflate(inflater, R.layout.dialog_payment_pending, null,
                        false);
        binding.processingButton.setOnClickListener(new PopupClickListener(this, 4));
        binding.primaryButton.setOnClickListener(new DialogDismissListener(this, 4));
        binding.secondaryButton.setOnClickListener(new com.facebook.j_2(this, 3));
        // 展示支付结果，支付中
        binding.successLayout.setVisibility(View.GONE);
        binding.timeoutLayout.setVisibility(View.GONE);
        binding.processingLayout.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.processing_payment);
        binding.processingButton.setVisibility(View.VISIBLE);

        startTime = System.currentTimeMillis();
        verifyPayment(0, args.getString("orderId"), "PaymentPendingStage1");

        return binding.d;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        disposables.clear();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The close event carries the elapsed whole seconds along with the arguments. Afterwards
        // the host activity is finished whenever it is still valid, so closing this dialog ends
        // that screen.
        if (startTime != 0) {
            if (args != null) {
                long duration = TimeUnit.MILLISECONDS.toSeconds(Math.abs(System.currentTimeMillis() - startTime));
                app.params.EventParams params = AnalyticsEvents.newCommonParams();
                params.putAll(AnalyticsEvents.bundleToParams(args));
                params.put("duration", String.valueOf(duration));
                AnalyticsEvents.sendEvent("event_upi_payment_polling_dialog_close", params);
            }
        }
        if (UIHelper.isValidActivity(getActivity())) {
            getActivity().finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The arguments are copied into the saved state; args stays empty when the fragment has
        // no arguments.
        outState.putAll(args);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        // If show throws IllegalStateException, as a commit after the state is saved does, the
        // fragment is added with commitAllowingStateLoss unless it is already added.
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException ignored) {
            if (!isAdded()) {
                androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        }
    }
}
