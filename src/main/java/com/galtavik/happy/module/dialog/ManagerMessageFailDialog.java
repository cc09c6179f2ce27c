/*
 * Dialog fragment that shows a failed review message. Its title and body come from arguments, and
 * it has a close icon and an edit button. Creating the view logs a show event. The edit button
 * dismisses the dialog, opens MiUserEditActivity for a result with request code 0, and logs a
 * click event. onStart sets the window width to the screen width minus 30 dp on each side.
 */
package com.galtavik.happy.module.dialog;

import app.databinding.ImageTextBinding2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.analytics.AnalyticsEvents;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.mine.edit.MiUserEditActivity;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;
import android.app.Dialog;

public class ManagerMessageFailDialog extends com.galtavik.happy.module.live.fragment.BaseDialogFragment {

    /**
     * Stores the three strings in the fragment arguments, which the system restores if it
     * recreates the fragment.
     */
    public static ManagerMessageFailDialog newInstance(String title, String body, String action) {
        ManagerMessageFailDialog dialog = new ManagerMessageFailDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("body", body);
        args.putString("action", action);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupDialogWindow();
        String title = null;
        String body = null;
        String action = null;
        if (getArguments() != null) {
            title = getArguments().getString("title");
            body = getArguments().getString("body");
            action = getArguments().getString("action");
        }
        // A missing or empty title or body requests dismissal.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(body)) {
            dismiss();
        }
        ImageTextBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.dialog_manager_message_fail, null, false);
        // The title goes into subtitleText and the body into titleText.
        binding.subtitleText.setText(title);
        binding.titleText.setText(body);
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        binding.icon.setOnClickListener(closeListener);
        // Logged on every view creation, including after recreation.
        AnalyticsEvents.trackSimpleEvent("event_review_dialog_failed_show");
        binding.actionText.setVisibility(View.VISIBLE);
        binding.actionText.setText(R.string.manager_message_edit);
        binding.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Disabling the view means further taps on it are ignored while the dialog closes.
                v.setClickable(false);
                // The fragment must still be attached here. The host activity's onActivityResult
                // receives the edit screen's result under request code 0.
                ComponentActivity activity = getActivity();
                activity.startActivityForResult(new Intent(activity, MiUserEditActivity.class), 0);
                AnalyticsEvents.trackSimpleEvent("event_review_dialog_failed_edit_click");
            }
        });
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog && null != dialog.getWindow()) {
            // If dpToPx(30) gives 90 on a 1080-pixel screen, the window is 900 pixels wide.
            int width = UIHelper.getScreenWidth(MiApp.instance) - DensityUtils.dpToPx(30.0f) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
