/*
 * Drives the pending-state countdown of PaymentResultDialog. It stores its Disposable in
 * owner.disposable so the dialog can cancel it, and labels the refresh button with the value minus
 * one, so 6 to 1 show as 5s to 0s. On completion it calls resetToLoading to query again.
 */
package payment.dialog;

import com.galtavik.happy.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 刷新按钮倒计时，结束后重新查询订单
 */
public final class PaymentStatusSubscriber implements Observer<Long> {

    public final PaymentResultDialog owner;

    public PaymentStatusSubscriber(PaymentResultDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        owner.resetToLoading();
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onNext(Long aLong) {
        owner.binding.refreshButton.setText(
                owner.getString(R.string.refresh_purchase_status) + " (" + (aLong - 1) + "s)");

    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        owner.disposable = disposable;
    }

}
