/*
 * Handles the unlock button. With enough gems for the message price, it restores the host,
 * disables the button and starts the unlock request, tracked in the dialog's disposables.
 * Otherwise it opens a recharge dialog with source unlock_message and the dialog's root; that
 * dialog's RechargeResultListener repeats the same unlock once a purchase starts loading.
 */
package app.chat;

import android.view.View;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.billing.ui.coin.RechargeDialogFragment;

import account.AccountHelper;

import io.reactivex.disposables.Disposable;
public final class UnlockClickListener implements View.OnClickListener {

    public final UnlockMessageDialog dialog;

    public UnlockClickListener(UnlockMessageDialog d) {
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        if (AccountHelper.getInstance().hasEnoughGems(dialog.messageModel.price)) {
            dialog.restoreHost();
            // Disabled before the request, so a second tap cannot send a duplicate unlock.
            dialog.binding.unlockButton.setEnabled(false);
            Disposable disposable = ApiProvider.requestUnlockMessage(
                    dialog.messageModel, new UnlockMessageCallback(dialog)
            );
            dialog.disposables.add(disposable);
        } else {
            RechargeDialogFragment dialogFragment = RechargeDialogFragment.newInstance("unlock_message", dialog.root);
            dialogFragment.callback = new RechargeResultListener(dialog);
            dialogFragment.show(dialog.getFragmentManager(), "tag_purchase_private_video");
        }
    }
}
