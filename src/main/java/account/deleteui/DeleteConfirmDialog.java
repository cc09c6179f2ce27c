/*
 * Second confirmation dialog for deleting the account. "No" only dismisses. "Yes" dismisses and,
 * when a listener is set, gets the fragment from it, then either shows a no-network toast or puts
 * the fragment into loading and sends the apply-deletion request. The request's result and error
 * go to handlers built from the fragment. onCreateDialog gives the window a transparent
 * background, full width with 30dp side padding, and lets back cancel it while outside touches do
 * not.
 */
package account.deleteui;

import app.databinding.BaseDialogBinding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.utility.DeviceUtils;

import ui.gift.ApiExecutor;

import base.BaseBindingDialogFragment;

/**
 * 注销账号二次确认弹框
 */

public class DeleteConfirmDialog extends BaseBindingDialogFragment<BaseDialogBinding> implements View.OnClickListener {

    public DeleteConfirmListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_confirm;
    }

    @Override
    public void initViews() {
        binding.setClickListener(this);
    }

    @Override
    public void dismiss() {
        // Any exception from dismissing is swallowed, so a failed dismiss leaves the dialog as it
        // was instead of propagating.
        try {
            super.dismiss();
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // As with dismiss, an exception while showing is dropped and the dialog simply does not
        // appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_no) {
            dismiss();
        } else if (v.getId() == R.id.tv_yes) {
            dismiss();
            if (listener != null) {
                // The listener must be a DeleteConfirmBridge, since the fragment is taken from it
                // by a cast; no interface method is called.
                DeleteAccountFragment fragment = ((DeleteConfirmBridge) listener).fragment;
                if (!DeviceUtils.isNetworkConnected(fragment.getActivity())) {
                    Context context = MiApp.instance;
                    Toast.makeText(context, context.getString(R.string.error_no_network_des), Toast.LENGTH_SHORT).show();
                } else {
                    fragment.showLoading();
                    // The request is sent only when there is a connection. Success and error go to
                    // consumers built with the fragment and the numbers 19 and 20, which are
                    // expected to end the loading state.
                    ApiExecutor.execute(ApiProvider.requestApplyDeleteAccount(false, ""),
                            new results.ResultConsumer(fragment, 19),
                            new app.persistence.DispatchCallback(fragment, 20));
                }
            }
        }
    }

    /**
     * Has no methods; it only types the listener field, and DeleteConfirmBridge carries the real
     * data.
     */
    public interface DeleteConfirmListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // getWindow may return null, so the background is set only when a window exists.
        if (null != dialog.getWindow()) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before it is resized. The try block means a failure while sizing the
        // window still returns a usable dialog.
        dialog.show();
        try {
            Window dialogWindow = dialog.getWindow();
            dialogWindow.getDecorView().setPadding(DeviceUtils.dpToPx(30), 0, DeviceUtils.dpToPx(30), 0);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        } catch (Exception ignored) {
        }
        return dialog;
    }
}
