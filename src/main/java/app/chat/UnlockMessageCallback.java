/*
 * Handles the answer to an unlock request made from UnlockMessageDialog. Either way the activity's
 * loading indicator is taken down first; then the dialog either closes or re-enables its unlock
 * button and shows a load-failed toast.
 */
package app.chat;

import android.widget.Toast;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * The unlock request's answer: status 1 unlocked the message and the dialog closes; any other
 * answer or a failed request leaves the message locked and the unlock button usable again.
 */
public final class UnlockMessageCallback implements ApiCallback<VCProto.UnlockPrivateResponse> {

    public final UnlockMessageDialog dialog;

    public UnlockMessageCallback(UnlockMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(VCProto.UnlockPrivateResponse response) {
        hideLoading();
        // A null response counts as a failure, the same as any status other than 1.
        if (response != null && response.status == 1) {
            // Allowing state loss keeps the dismiss from throwing when the answer arrives after
            // the activity has saved its state.
            dialog.dismissAllowingStateLoss();
        } else {
            failed();
        }
    }

    @Override
    public void onFail(String desc) {
        hideLoading();
        failed();
    }

    private void hideLoading() {
        // A detached dialog has no activity, and instanceof is false for null, so no loading
        // indicator is touched then.
        if (dialog.getActivity() instanceof MiVideoChatActivity) {
            ((MiVideoChatActivity<?>) dialog.getActivity()).dismissLoading();
        }
    }

    private void failed() {
        if (dialog.binding != null) {
            dialog.binding.unlockButton.setEnabled(true);
        }
        if (dialog.getContext() != null) {
            Toast.makeText(dialog.getContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
