/*
 * Full-screen fragment dialog showing the outcome of an order, built from the "order_detail" and
 * "result" arguments read in onCreate. onStart calls bindPaymentResult, which fills in the order
 * fields and shows a success, pending or failure layout. While the result is "pending", two paths
 * ask the listener's activity to query the order. One is a main-thread Handler message every 30
 * seconds, first scheduled in onCreateView. The other is a 6-second countdown on the refresh
 * button that ends in resetToLoading. releaseResources stops the countdown and the messages; it
 * runs from the success and failure branches, dismissal and onDestroy.
 */
package payment.dialog;

import app.chat.entry.ActionClickListener;
import app.databinding.DialogPaymentSuccess2Binding;
import com.galtavik.happy.module.track.EventTracker;
import app.dialog.DialogDismissListener;
import account.SessionManager;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.intent.PaymentDialogCallback;
import com.galtavik.happy.utility.IntentUtils;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/*
 *@Description 支付结果展示界面
 */
public class PaymentResultDialog extends AppCompatDialogFragment implements Handler.Callback {


    /**
     * Empty marker type. The listener field is cast to PaymentDialogCallback before use, so any
     * value stored there must be of that class.
     */
    public interface PaymentResultListener {

    }

    private static final int DEFAULT_KEY = 10085;
    public VCProto.OrderDetail orderDetail;
    public DialogPaymentSuccess2Binding binding;
    public PaymentResultListener listener;
    public String result;
    public Handler handler;
    /**
     * Countdown subscription, stored by PaymentStatusSubscriber.onSubscribe so that
     * releaseResources and the next pending bind can cancel it.
     */
    public Disposable disposable;
    /**
     * Loaded in onCreate with infinite repeat. resetToLoading starts it on the loading view, and
     * binding and dismissal clear it.
     */
    public Animation loadingAnimation;

    public PaymentResultDialog() {
        orderDetail = null;
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public final void bindPaymentResult() {
        if (binding == null) {
            return;
        }
        // Order fields are filled only when order_detail was supplied. The amount needs a
        // non-empty currency, which Currency.getInstance requires to be a valid ISO 4217 code.
        // payTime is read as epoch milliseconds and shown as day-month-year with 24-hour time.
        if (orderDetail != null) {
            if (!TextUtils.isEmpty(orderDetail.currency)) {
                binding.amountText.setText(
                        getString(R.string.payment_amount,
                                Currency.getInstance(orderDetail.currency).getSymbol(),
                                orderDetail.amount));
            }
            binding.payTimeText.setText(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
                    .format(new Date(orderDetail.payTime)));
            binding.userIdText.setText(String.valueOf(orderDetail.userId));
            binding.orderIdText.setText(orderDetail.orderId);
        }
        // The loading spinner is stopped and hidden before a result layout is chosen, so the
        // loading state left by resetToLoading gives way to the new state.
        if (binding != null) {
            binding.loadingView.clearAnimation();
            binding.loadingView.setVisibility(View.INVISIBLE);
            binding.loadingLayout.setVisibility(View.GONE);
        }

        // Releasing on success ends both query paths.
        if ("success".equals(result)) {
            // 支付成功
            releaseResources();
            if (binding != null) {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.pendingLayout.setVisibility(View.GONE);
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.statusIcon.setBackgroundResource(R.drawable.ic_payment_successful);
                binding.statusText.setTextColor(getResources().getColor(R.color.c_FF7ED321));
                binding.statusText.setText(getString(R.string.payment_success));
                if (isAdded() && getContext() != null) {
                    binding.actionButton.setBackground(ContextCompat
                            .getDrawable(getContext(), R.drawable.bg_btn_billing_payment_selector));
                    binding.actionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }
                binding.actionButton.setVisibility(View.VISIBLE);
            }
        } else if ("pending"
                .equals(result)) {
            // 支付中
            if (binding != null) {
                binding.resultLayout.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.pendingLayout.setVisibility(View.VISIBLE);
                binding.statusIcon.setBackgroundResource(R.drawable.ic_payment_waiting);
                binding.statusText.setTextColor(getResources().getColor(R.color.c_FFFFBB00));
                binding.statusText.setText(getString(R.string.payment_pending));
                binding.refreshButton.setVisibility(View.VISIBLE);
                UIHelper.dispose(disposable);
                // The previous countdown was handed to UIHelper.dispose just above. intervalRange
                // emits 0 at once, then 1 to 5 one second apart. RemainingSecondsMapper turns
                // these into 6 down to 1, and PaymentStatusSubscriber shows one less, 5s down to
                // 0s, then calls resetToLoading on completion. Ticks are produced on an io thread
                // and delivered on the main thread, where the button text is set.
                new ObservableMap<>(Observable.intervalRange(0L, 6L, 0L, 1L, TimeUnit.SECONDS), new RemainingSecondsMapper())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new PaymentStatusSubscriber(this));
            }
        } else {
            // 支付失败以及NULL
            releaseResources();
            // Any result other than "success" or "pending", including null from missing arguments,
            // lands here and is shown as a failure.
            if (binding != null) {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.pendingLayout.setVisibility(View.GONE);
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.statusIcon.setBackgroundResource(R.drawable.ic_payment_failed);
                binding.statusText.setTextColor(getResources().getColor(R.color.c_FFFE6555));
                binding.statusText.setText(getString(R.string.payment_fail));
                if (isAdded() && getContext() != null) {
                    binding.actionButton.setBackground(ContextCompat
                            .getDrawable(getContext(), R.drawable.bg_payment_refresh_selector));
                    binding.actionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.c_FFFFAD5C));
                }
                binding.actionButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Removing every queued message and callback before dropping the handler means a DEFAULT_KEY
     * message already waiting never runs.
     */
    public final void releaseResources() {
        UIHelper.dispose(disposable);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    /**
     * Shows the spinner and asks for a fresh order query; it is reached when the pending countdown
     * completes. Needs onCreate to have run, because loadingAnimation is created there.
     */
    public final void resetToLoading() {
        if (binding == null) {
            return;
        }
        binding.resultLayout.setVisibility(View.GONE);
        binding.pendingLayout.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.startAnimation(loadingAnimation);
        if (listener != null) {
            ((PaymentDialogCallback) listener).activity.queryOrder();
        }
    }

    @Override
    public final void dismissAllowingStateLoss() {
        try {
            // listener is cleared first, so a countdown finishing during dismissal cannot trigger
            // another order query. Any exception from dismissing is swallowed.
            listener = null;
            releaseResources();
            if (binding != null) {
                binding.loadingView.clearAnimation();
            }
            super.dismissAllowingStateLoss();
        } catch (Exception ignore) {
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        Objects.toString(msg);
        // Acts only on DEFAULT_KEY while the result is still "pending". Each message queries the
        // order and schedules the next one 30 seconds later, until the result changes or
        // releaseResources removes pending messages. Other messages return false.
        if (msg.what == DEFAULT_KEY
                && "pending".equals(result)) {
            if (listener != null) {
                ((PaymentDialogCallback) listener).activity.queryOrder();
            }
            // 支付中每30秒拉一次支付信息
            handler.sendEmptyMessageDelayed(DEFAULT_KEY, 30 * 1000L);
            return true;
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (getArguments() != null) {
            orderDetail = getArguments().getParcelable("order_detail");
            result = getArguments().getString("result");
        }
        loadingAnimation =
                AnimationUtils.loadAnimation(getActivity(), R.anim.game_loading_rotation);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = (DialogPaymentSuccess2Binding) DataBindingUtil
                .inflate(inflater, R.layout.dialog_payment_success2, null,
                        false);
        binding.actionButton.setOnClickListener(new DialogDismissListener(this, 3));
        binding.closeButton.setOnClickListener(new com.facebook.j_2(this, 2));
        binding.refreshButton.setOnClickListener(new ActionClickListener(this, 2));
        // 30秒后再次查询订单
        handler.sendEmptyMessageDelayed(DEFAULT_KEY, 30 * 1000L);
        binding.supportText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.supportText.setOnClickListener(
                new RechargeSupportListener());
        return binding.d;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (binding != null) {
            binding.loadingView.clearAnimation();
        }
        // Resources are released and the host activity finished only while that activity is still
        // valid.
        if (UIHelper.isValidActivity(getActivity())) {
            releaseResources();
            getActivity().finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        bindPaymentResult();
        // registeredView is registered here and unregistered in onStop, which keeps the two calls
        // paired. Both need the binding created in onCreateView.
        IntentUtils.Holder.INSTANCE.register(binding.registeredView);
    }

    @Override
    public final void onStop() {
        super.onStop();
        IntentUtils.Holder.INSTANCE.unregister(binding.registeredView);
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        try {
            // On IllegalStateException the fragment is added through commitAllowingStateLoss if it
            // is not added yet.
            super.show(fragmentManager, tag);
        } catch (IllegalStateException ignored) {
            if (!isAdded()) {
                androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Records a "recharge_support" event for the current session's jid, with an empty second
     * argument.
     */
    public static final class RechargeSupportListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            EventTracker
                    .track(SessionManager.getCurrentJid(), "", "recharge_support");
        }
    }
}
