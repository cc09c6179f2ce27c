/*
 * Shows the anchor's work info in a dialog once WorkInfoConsumer has stored it, otherwise a short
 * loading toast.
 */
package com.galtavik.happy.module.mine;

import android.view.View;
import android.widget.Toast;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.WorkInfoDialog;

public final class WorkInfoClickListener implements View.OnClickListener {

    public final MiUserDetailAnchorFragment fragment;

    public WorkInfoClickListener(MiUserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.workInfo != null) {
            // hasConfirm is set on the shared workInfo object before the dialog binds it, so both
            // the dialog and later reads of fragment.workInfo see it.
            fragment.workInfo.hasConfirm = true;
            WorkInfoDialog infoDialog = new WorkInfoDialog(fragment.getActivity());
            infoDialog.bindWorkInfo(fragment.workInfo, null);
            infoDialog.show();
        } else {
            Toast.makeText(fragment.getActivity(), R.string.loading, Toast.LENGTH_SHORT).show();
        }
    }
}
