/*
 * Dialog fragment that shows a review result from title and body arguments, with a close icon and
 * one action button. With action "a3", the button becomes re-sign-in. It dismisses the dialog and
 * asks the server to disable push through AnchorLogoutCallback. On success it cancels
 * notifications, logs the sign-out result, logs out the session, and starts auto login; on failure
 * it does nothing. Any other action shows an OK button that only dismisses. The show event is
 * logged only when action is null or empty.
 */
package com.galtavik.happy.module.dialog;

import app.databinding.ImageThreeTextBinding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import account.SessionManager;
import app.analytics.AnalyticsEvents;
import app.dialog.AnchorLogoutCallback;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

public class ManagerMessageSuccessDialog extends com.galtavik.happy.module.live.fragment.BaseDialogFragment {
    /**
     * Set by newInstance, or from the host activity when the fragment is recreated by the system.
     */
    public Context activity;

    /**
     * The activity reference is kept in a field, not in the arguments. After recreation it is
     * null, and onCreateView falls back to getActivity().
     */
    public static ManagerMessageSuccessDialog newInstance(MiVideoChatActivity activity, String title, String body, String action) {
        ManagerMessageSuccessDialog dialog = new ManagerMessageSuccessDialog();
        dialog.activity = activity;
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
        // Whichever source supplies it, this context is later used to start auto login.
        if (activity == null) {
            activity = getActivity();
        }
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
        // Copied into a final local so the click listeners can capture it.
        final String actionValue = action;
        ImageThreeTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_manager_message_success, null, false);
        // The title goes into subtitle and the body into title.
        binding.subtitle.setText(title);
        binding.title.setText(body);
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        binding.icon.setOnClickListener(closeListener);
        // Trace: a null or empty action gives true && true, so the event is logged. "a3" fails the
        // first test, and any other non-empty value fails the second, so neither logs.
        if (!TextUtils.equals(actionValue, "a3") && TextUtils.isEmpty(actionValue)) {
            AnalyticsEvents.trackSimpleEvent("event_review_dialog_success_show");
        }
        if (TextUtils.equals(actionValue, "a3")) {
            binding.action.setVisibility(View.VISIBLE);
            binding.action.setText(R.string.manager_message_resign_in);
            binding.action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Further taps on the button are ignored once the request is sent.
                    v.setClickable(false);
                    if (TextUtils.equals(actionValue, "a3")) {
                        ApiCallback callback = new ApiCallback<Void>() {
                            @Override
                            public void onSuccess(Void response) {
                                // Notifications are cleared and the result logged before logout,
                                // and login is restarted last.
                                NotifyManager.cancelAllNotifications();
                                // 上报事件
                                AnalyticsEvents.trackResultEvent("event_signout_result", true);
                                SessionManager.getInstance().logout();
                                // Starts auto login with the stored context, tagged with source
                                // "manager_message_dialog".
                                MiLoginActivity.startAutoLogin(activity, "manager_message_dialog");
                            }

                            @Override
                            public void onFail(String reason) {
                            }
                        };
                        // The callback is wrapped in AnchorLogoutCallback. The click event is
                        // logged right after sending, before any result arrives.
                        ApiHelper.disablePush(null, new AnchorLogoutCallback(null, callback));
                        AnalyticsEvents.trackSimpleEvent("event_identity_dialog_resignin_click");
                    }
                }
            });
        } else {
            // Any action other than "a3", including none, gets a plain OK button.
            binding.action.setVisibility(View.VISIBLE);
            binding.action.setText(R.string.ok);
            binding.action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog && null != dialog.getWindow()) {
            // Window width is the screen width less 30 dp on each side; height wraps the content.
            int width = UIHelper.getScreenWidth(MiApp.instance) - DensityUtils.dpToPx(30.0f) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
