/*
 * Purchase callback attached to the recharge dialog opened from the unlock dialog. When loading
 * starts it retries the unlock: it restores the host, disables the unlock button against repeat
 * taps, and starts the request. The request is added to the dialog's disposables, so dismissing
 * the dialog cancels it. Loading false and dismiss do nothing.
 */
package app.chat;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.billing.ui.coin.PurchaseCallback;

import io.reactivex.disposables.Disposable;
public final class RechargeResultListener implements PurchaseCallback {

    public final UnlockMessageDialog dialog;

    public RechargeResultListener(UnlockMessageDialog d) {
        dialog = d;
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final void setLoading(boolean loading) {
        if (loading) {
            dialog.restoreHost();
            dialog.binding.unlockButton.setEnabled(false);
            Disposable disposable = ApiProvider.requestUnlockMessage(dialog.messageModel, new UnlockMessageCallback(dialog));
            dialog.disposables.add(disposable);
        }
    }
}
