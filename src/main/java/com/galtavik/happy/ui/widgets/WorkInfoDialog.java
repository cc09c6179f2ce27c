/*
 * Work info dialog built on BaseDialog. It supplies the dialog_star_info content, and bindWorkInfo
 * fills that content from a WorkInfo and the session user, then wires the dismiss, chat and
 * confirm views. The confirmation state decides which of those views are visible.
 */
package com.galtavik.happy.ui.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import account.SessionManager;

import app.analytics.AnalyticsEvents;
import app.databinding.ItemGridBaseBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.ReportDialogListener;

public final class WorkInfoDialog extends BaseDialog {

    /**
     * Assigned in createContentView while the BaseDialog constructor runs. It has no initializer,
     * so that value survives the subclass's field initialization.
     */
    public ItemGridBaseBinding binding7;

    public WorkInfoDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final View createContentView(FrameLayout rootView) {
        binding7 = (ItemGridBaseBinding) DataBindingUtil.inflate(
                LayoutInflater.from(rootView.getContext()),
                R.layout.dialog_star_info, rootView, false);
        return binding7.d;
    }

    /**
     * Installs the click listeners, so it must be called before the dialog's buttons can act.
     */
    public final void bindWorkInfo(VCProto.WorkInfo workInfo, ReportDialogListener reportDialogListener) {
        AnalyticsEvents.trackSimpleEvent("event_me_work_info_show");
        binding7.titleText.setText(workInfo.belongTo);
        binding7.priceText.setText(workInfo.reportTo);
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        // Without cached user info, the subtitle gets empty text.
        String uid = userInfo == null ? "" : userInfo.id;
        binding7.subtitleText.setText(uid);
        // Once work is confirmed, the confirm area is hidden and the dismiss view is shown;
        // otherwise the reverse.
        binding7.countText.setVisibility(workInfo.hasConfirm ? View.INVISIBLE : View.VISIBLE);
        binding7.container.setVisibility(workInfo.hasConfirm ? View.GONE : View.VISIBLE);
        binding7.timeText.setVisibility(workInfo.hasConfirm ? View.VISIBLE : View.GONE);

        binding7.timeText.setOnClickListener(new DismissClickListener(this));
        binding7.actionText.setOnClickListener(new ChatStartClickListener(this));
        binding7.badgeText.setOnClickListener(new ConfirmWorkClickListener(this , reportDialogListener));
    }

    /**
     * Empty interface. ConfirmWorkClickListener stores its listener under this type and casts it
     * back to ReportDialogListener.
     */
    public interface ConfirmCallback {
    }


}
