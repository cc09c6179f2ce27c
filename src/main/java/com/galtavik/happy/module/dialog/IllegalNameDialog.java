/*
 * Dialog fragment shown after a name, about-me, greetings or talent edit fails, chosen by a
 * requestCode argument. That code picks which analytics event is logged when the dialog is shown
 * and when each of its two views is clicked. Codes other than 2 to 5 log nothing. The title view
 * logs a cancel event, dismisses, and finishes the host activity. The subtitle view logs a re-edit
 * event and only dismisses, which leaves the user on the edit screen. onStart makes the dialog
 * non-cancelable and sizes it to the screen width minus a 30 dp margin on each side.
 */
package com.galtavik.happy.module.dialog;

import app.databinding.TextPairBinding2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.analytics.AnalyticsEvents;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

public class IllegalNameDialog extends com.galtavik.happy.module.live.fragment.BaseDialogFragment {
    /**
     * Read from the "requestCode" argument in onCreateView. It stays 0 when there are no
     * arguments, and 0 selects no event.
     */
    public int requestCode;

    public IllegalNameDialog() {
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.requestCode = getArguments().getInt("requestCode", 0);
        }
        // Runs on every view creation, so a fragment recreated by the system logs the show event
        // again.
        switch (this.requestCode) {
            case 2:
                AnalyticsEvents.trackSimpleEvent("event_rechange_name_failed_show");
                break;
            case 3:
                AnalyticsEvents.trackSimpleEvent("event_rechange_aboutme_failed_show");
                break;
            case 4:
                AnalyticsEvents.trackSimpleEvent("event_rechange_greetings_failed_show");
                break;
            case 5:
                AnalyticsEvents.trackSimpleEvent("event_rechange_talent_failed_show");
                break;
            default:
                break;
        }
        TextPairBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_illegal_name, container, false);
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (requestCode) {
                    case 2:
                        AnalyticsEvents.trackSimpleEvent("event_rechange_name_failed_cancel_click");
                        break;
                    case 3:
                        AnalyticsEvents.trackSimpleEvent("event_rechange_aboutme_failed_cancel_click");
                        break;
                    case 4:
                        AnalyticsEvents.trackSimpleEvent("event_rechange_greetings_failed_cancel_click");
                        break;
                    case 5:
                        AnalyticsEvents.trackSimpleEvent("event_rechange_talent_failed_cancel_click");
                        break;
                    default:
                        break;
                }
                // Dismiss comes before finish. getActivity() returns null once the fragment is
                // detached, hence the check.
                dismiss();
                if (null != getActivity()) {
                    getActivity().finish();
                }
            }
        });
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (requestCode) {
                    case 2:
                        AnalyticsEvents.trackSimpleEvent("event_rechange_name_failed_re-edit_click");
                        break;
                    case 3:
                        AnalyticsEvents.trackSimpleEvent("event_rechange_aboutme_failed_re-edit_click");
                        break;
                    case 4:
                        AnalyticsEvents.trackSimpleEvent("event_rechange_greetings_failed_re-edit_click");
                        break;
                    case 5:
                        AnalyticsEvents.trackSimpleEvent("event_rechange_talent_failed_re-edit_click");
                        break;
                    default:
                        break;
                }
                // Closes only the dialog, so the host screen stays open for another edit.
                dismiss();
            }
        });

        setupDialogWindow();
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog && null != dialog.getWindow()) {
            // The back key and outside taps are both blocked, so the two views are the only way
            // out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // If dpToPx(30) returns 90 on a 1080-pixel-wide screen, width is 1080 - 2 × 90 = 900,
            // and the height follows the content.
            int width = UIHelper.getScreenWidth(MiApp.instance) - DensityUtils.dpToPx(30.0f) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
