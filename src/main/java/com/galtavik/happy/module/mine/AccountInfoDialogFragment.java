/*
 * Shows the signed-in account's ID and password in a dialog, read from the session's main info
 * when the view is created, with tap-to-copy controls and a close button. onCreateView stores the
 * account in accountInfo and attaches the copy listeners only after that, so onClick never runs
 * before accountInfo is set. onStart then sizes the dialog window to the screen width less a side
 * margin.
 */
package com.galtavik.happy.module.mine;

import app.analytics.AnalyticsEvents;
import app.databinding.ProfileCardBinding2;
import app.params.EventParams;
import account.SessionManager;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.fragment.BaseDialogFragment;
import com.galtavik.happy.utility.ClipboardUtils;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

public class AccountInfoDialogFragment extends BaseDialogFragment
        implements View.OnClickListener {

    /**
     * Set in onCreateView from the session's main info; stays null when there is no main info or
     * it holds no account.
     */
    public VCProto.AccountInfo accountInfo;

    @Override
    public void onClick(View v) {
        // Both copy branches send the same analytics event, differing only in the channel param,
        // then copy the value under a short clip label.
        if (v.getId() == R.id.view_copy_id) {
            EventParams params = AnalyticsEvents.newCommonParams();
            params.put("channel", "ID");
            AnalyticsEvents.sendEvent("event_me_account_copy_click", params);
            ClipboardUtils.copyToClipboard(v.getContext(), "id", accountInfo.id);
        } else if (v.getId() == R.id.view_copy_password) {
            EventParams params = AnalyticsEvents.newCommonParams();
            params.put("channel", "Password");
            AnalyticsEvents.sendEvent("event_me_account_copy_click", params);
            ClipboardUtils.copyToClipboard(v.getContext(), "pw", accountInfo.passwd);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        setupDialogWindow();
        // Inflated with no parent, so the dialog attaches the returned root itself.
        ProfileCardBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.dialog_account_info,
                null, false);
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        // Without main info or account info the title and subtitle are not filled in and the copy
        // controls get no listener, so tapping them does nothing.
        if (mainInfo != null) {
            accountInfo = mainInfo.accountInfo;
            if (accountInfo != null) {
                binding.titleText.setText(getString(R.string.user_uid) + ": " + accountInfo.id);
                String text = getString(R.string.user_password) + ": " + accountInfo.passwd;
                binding.subtitleText.setText(text);
                // The copy controls: the views view_copy_id and view_copy_password, which onClick
                // checks.
                binding.copyIdText.setOnClickListener(this);
                binding.copyPasswordText.setOnClickListener(this);
            }
        }
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If dismiss throws IllegalStateException, the tap is dropped and the dialog stays
                // open.
                try {
                    dismiss();
                } catch (IllegalStateException e) {
                    // ignore
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width is the screen width minus a 30dp margin on each side; for example, a
                // 1080px screen at 3x density gives 1080 - 90*2 = 900px, and the height wraps the
                // content.
                int width = UIHelper.getScreenWidth(MiApp.instance) - DensityUtils.dpToPx(30F) * 2;
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
