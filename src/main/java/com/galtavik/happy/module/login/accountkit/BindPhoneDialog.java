/*
 * Shows a non-cancelable dialog fragment for one of three phone-bind outcomes. showDialog packs
 * type, code, finishOnDismiss and source into the arguments. onCreateView copies them into fields
 * and sends one show event per type. initViews then inflates the matching layout into rootLayout.
 * It switches on those fields, so before the arguments are read it sees the defaults FAILED and
 * -1. onClick handles the close and request buttons. On WARNING and FAILED it restarts login on
 * the host activity and clears finishOnDismiss, so the dismiss that follows doesn't finish that
 * activity.
 */
package com.galtavik.happy.module.login.accountkit;

import analytics.Analytics;

import app.databinding.ActionDialogBinding;
import app.databinding.ButtonTwoTextBinding;
import app.databinding.ConfirmButtonBinding;
import app.databinding.ConfirmMessageBinding;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.analytics.AnalyticsEvents;

import account.SessionManager;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.util.DrawActivityViewModel;
import com.galtavik.happy.utility.DisplayUtils;

import payment.dialog.BackKeyListener;

import base.BaseBindingDialogFragment;

public class BindPhoneDialog extends BaseBindingDialogFragment<ConfirmButtonBinding> implements View.OnClickListener {

    public enum DialogType {
        WARNING, SUCCESS, FAILED
    }

    /**
     * Used when the arguments have no "code". Neither reason case nor the "already bound" message
     * matches 0.
     */
    public static final int DEFAULT_CODE = 0;

    public DialogType type = DialogType.FAILED;
    /**
     * -1 is what the transparent activity passes when login gives no token. onCreateView maps it
     * to the "check fail" reason.
     */
    public int code = -1;
    public boolean finishOnDismiss = false;
    public String source;

    public static void showDialog(AbstractBindPhoneActivity activity, DialogType type, int code, boolean finishOnDismiss,String source) {
        BindPhoneDialog dialog = new BindPhoneDialog();
        Bundle args = new Bundle();
        args.putString("type", type.name());
        args.putInt("code", code);
        args.putBoolean("finishOnDismiss", finishOnDismiss);
        args.putString("source", source);
        dialog.setArguments(args);
        try {
            // Any exception from show, such as one raised after the activity's state is saved, is
            // swallowed, and the dialog simply isn't shown.
            dialog.show(activity.getSupportFragmentManager(), BindPhoneDialog.class.getName());
        } catch (Exception e) {
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_phone_bind_dialog;
    }

    @Override
    public final void initViews() {
        binding.setVariable(54, this);
        ButtonTwoTextBinding warningBinding;
        ConfirmMessageBinding confirmMessageBinding;
        ActionDialogBinding actionDialogBinding;
        switch (type) {
            case WARNING:
                // Passing true attaches the inflated layout to rootLayout, so each case adds its
                // own content to the shared container.
                warningBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_phone_bind_warning, binding.rootLayout, true);
                warningBinding.button.setOnClickListener(this);
                TextView title = warningBinding.title;
                if (SessionManager.getInstance() != null && SessionManager.getInstance().getMainInfo() != null && SessionManager.getInstance().getMainInfo().phoneBindedReward != null) {
                    title.setVisibility(View.VISIBLE);
                    title.setText(getString(R.string.bind_phone_warning_reward, String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindedReward.coinCoupon)));
                } else {
                    title.setVisibility(View.GONE);
                }
                break;
            case FAILED:
                confirmMessageBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_phone_bind_failed, binding.rootLayout, true);
                confirmMessageBinding.confirmButton.setOnClickListener(this);
                TextView message = confirmMessageBinding.messageText;
                // Code 2 is the "repeat bind" case. Every other code, including -1 and 0, shows
                // the verify-failure message.
                if (code == 2){
                    message.setText(getString(R.string.bind_failed_has_binded));
                }else {
                    message.setText(getString(R.string.bind_failed_verify));
                }
                break;
            case SUCCESS:
                actionDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_phone_bind_success, binding.rootLayout, true);
                actionDialogBinding.actionButton.setOnClickListener(this);
                TextView titleText = actionDialogBinding.titleText;
                TextView subTitleText =actionDialogBinding.subtitleText;
                View footerText = actionDialogBinding.footerText;
                // The title, subtitle and footer are shown or hidden together, depending on
                // whether a reward exists.
                if (SessionManager.getInstance() != null && SessionManager.getInstance().getMainInfo() != null && SessionManager.getInstance().getMainInfo().phoneBindedReward != null) {
                    titleText.setVisibility(View.VISIBLE);
                    subTitleText.setVisibility(View.VISIBLE);
                    footerText.setVisibility(View.VISIBLE);

                    titleText.setText(getString(R.string.bind_reward_msg, String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindedReward.msgNum)));
                    subTitleText.setText(getString(R.string.bind_reward_free_coins, String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindedReward.coinCoupon)));
                } else {
                    titleText.setVisibility(View.GONE);
                    subTitleText.setVisibility(View.GONE);
                    footerText.setVisibility(View.GONE);
                }
                DrawActivityViewModel.getInstance().loadDrawActivity();
                break;
        }
    }

    @Override
    public final void dismiss() {
        // super.dismiss can throw IllegalStateException once state is saved. Catching it lets the
        // finish logic below still run.
        try {
            super.dismiss();
        } catch (IllegalStateException ignore) {

        }
        if (finishOnDismiss) {
            Activity activity = getActivity();
            // This guard keeps finish from being called on an activity that is already finishing
            // or destroyed.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Activity activity = getActivity();
        // The buttons wired in initViews all route here. A click has an effect only if the view id
        // is btn_close or btn_request, and any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_request:
                switch (type) {
                    case WARNING:
                        AnalyticsEvents.sendEvent("event_billing_phone_bind_click", AnalyticsEvents.newCommonParams());
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            ((AbstractBindPhoneActivity) activity).startLogin();
                            // Cleared before dismiss below, so dismiss leaves the host activity
                            // running while login is in progress.
                            finishOnDismiss = false;
                        }
                        dismiss();
                        break;
                    case FAILED:
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            // Unlike the WARNING branch, this one checks the host type first. If
                            // the check fails, finishOnDismiss stays as passed and dismiss may
                            // finish the host.
                            if (activity instanceof AbstractBindPhoneActivity) {
                                ((AbstractBindPhoneActivity) activity).startLogin();
                                finishOnDismiss = false;
                            }
                        }
                        dismiss();
                        break;
                    case SUCCESS:
                        dismiss();
                        break;
                }
                break;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Neither back nor an outside touch cancels the dialog. Key handling goes to
        // BackKeyListener instead.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener(2));
        dialog.show();
        // Any exception here, such as a null window, leaves the dialog with its default size.
        try {
            final Window window = dialog.getWindow();
            // The 30dp horizontal padding combined with a MATCH_PARENT width gives content that
            // fills the screen minus 30dp each side. For example, on a 360dp-wide screen the
            // content is 300dp wide.
            window.getDecorView().setPadding(DisplayUtils.dpToPx(30), 0, DisplayUtils.dpToPx(30), 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        } catch (Exception e) {

        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String typeName = bundle.getString("type");
            // A missing or unknown type name leaves type unchanged, which is FAILED by default.
            if (TextUtils.equals(typeName, DialogType.FAILED.name())) {
                type = DialogType.FAILED;
            } else if (TextUtils.equals(typeName, DialogType.SUCCESS.name())) {
                type = DialogType.SUCCESS;
            } else if (TextUtils.equals(typeName, DialogType.WARNING.name())) {
                type = DialogType.WARNING;
            }
            code = bundle.getInt("code", DEFAULT_CODE);
            String reason = null;
            // Only -1 and 2 get a reason. Any other code leaves reason null in the FAILED event.
            switch (code) {
                case -1:
                    reason = "check fail";
                    break;
                case 2:
                    reason = "repeat bind";
                    break;
            }
            // getBoolean returns false when the key is absent.
            finishOnDismiss = bundle.getBoolean("finishOnDismiss");
            source = bundle.getString("source",null);
            // Show events are sent only when arguments exist. A dialog built without arguments
            // logs nothing.
            switch (type) {
                case WARNING:
                    AnalyticsEvents.sendEvent("event_billing_phone_bind_show", AnalyticsEvents.newCommonParams());
                    break;
                case FAILED:
                    Analytics.trackEvent("source",source,"reason",reason,"event_phone_bind_fail_show");
                    break;
                case SUCCESS:
                    androidx.activity.result.c_2.k("source",source,"event_phone_bind_success_show");
                    break;
            }
        }
        // The arguments are read above, before super.onCreateView runs.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
