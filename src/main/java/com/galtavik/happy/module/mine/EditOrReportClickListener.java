/*
 * Handles taps on the profile toolbar's action button. When the page belongs to the signed-in
 * user, it opens the edit screen, or a visitor dialog whose confirm leads to login. For anyone
 * else it opens a report dialog, unless the blocked check takes the tap first.
 */
package com.galtavik.happy.module.mine;

import account.SessionManager;
import app.persistence.DispatchCallback;
import android.content.Intent;
import android.view.View;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.AnchorFilter;
import com.galtavik.happy.module.dialog.ReportDialogFragment;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.mine.edit.MiUserEditActivity;
import com.galtavik.happy.ui.widgets.CancelClickListener;
import com.galtavik.happy.ui.widgets.ConfirmClickListener;
import com.galtavik.happy.ui.widgets.VisitorDialog;

public final class EditOrReportClickListener implements View.OnClickListener {

    public final UserDetailFragment fragment;

    public EditOrReportClickListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isLoggedInUser()) {
            VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
            // Missing session user info or a role of 3 both take the visitor path, so these users
            // get the login prompt rather than the edit screen.
            boolean anonymousUser = userInfo == null || userInfo.role == 3;
            if (anonymousUser) {
                VisitorDialog visitorDialog = new VisitorDialog(fragment.getActivity());
                View.OnClickListener confirmClickListener = new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The activity is checked again at tap time because the dialog can outlive
                        // it. Login starts only while the activity is neither finishing nor
                        // destroyed.
                        if (fragment.getActivity() != null &&
                                !fragment.getActivity().isFinishing() &&
                                !fragment.getActivity().isDestroyed()) {
                            MiLoginActivity.start(fragment.getActivity(),"details",true);
                        }
                    }
                };
                // The confirm button pairs the dialog with the login action, while the cancel
                // button is given only the dialog.
                visitorDialog.binding.confirmButton.setOnClickListener(
                        new ConfirmClickListener(visitorDialog, confirmClickListener));
                visitorDialog.binding.cancelButton.setOnClickListener(
                        new CancelClickListener(visitorDialog));
                visitorDialog.show();
            } else {
                // Request code 0 equals UserDetailFragment.DEFAULT_CODE.
                // UserDetailFragment.onActivityResult reloads the profile on any RESULT_OK without
                // looking at the code.
                fragment.getActivity()
                        .startActivityForResult(
                                new Intent(
                                    fragment.getActivity(),
                                    MiUserEditActivity.class),
                                0);
            }
        } else {
            // If showIfBlocked returns true, the tap ends here and no report dialog is created.
            if (AnchorFilter.showIfBlocked(fragment.jid)) {
                return;
            }
            ReportDialogFragment dialog = ReportDialogFragment
                    .newInstance(fragment.jid, "details");
            dialog.reportListener = new DispatchCallback(this, 13);
            dialog.show(fragment.getFragmentManager(), "ReportFragment");
        }
    }

}
