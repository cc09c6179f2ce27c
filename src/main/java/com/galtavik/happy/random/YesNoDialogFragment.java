/*
 * A two-button dialog whose texts come from argument keys and whose clicks drive an auto-renewal
 * flow. Every click dismisses the dialog. When a listener is set, it is cast to
 * AutoRenewalDialogCallback to reach the QuickMatchFragment2 behind its AutoRenewTimer. The
 * dialog_ok click logs an event with the result and then either takes the fragment's recharge path
 * or marks a match pending and cancels the countdown. The dialog_cancel click can show a tips
 * popup above the countdown and logs a cancel event.
 */
package com.galtavik.happy.random;

import account.AccountHelper;
import account.SessionManager;
import analytics.Analytics;
import app.databinding.SingleTextBinding;
import app.databinding.TwoButtonBinding;
import app.params.EventParams;
import app.analytics.AnalyticsEvents;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.DisplayUtils;

public class YesNoDialogFragment extends DialogFragment implements View.OnClickListener
{
    public DialogCallback listener;

    public TwoButtonBinding binding;

    @Override
    public void show(FragmentManager fm, String tag)
    {
        try
        {
            super.show(fm, tag);
        }
        catch (IllegalStateException e)
        {
            // fall back to adding the dialog through a transaction directly
            if (!isAdded())
            {
                // Used when the normal show threw IllegalStateException and this fragment is not
                // yet added. A transaction from c_2.c on the same manager adds the dialog under
                // the given tag. commitAllowingStateLoss does not throw when the host's state is
                // already saved.
                androidx.fragment.app.FragmentTransaction transaction = androidx.activity.result.c_2.c(fm, fm);
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = (TwoButtonBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_yes_no, container, false);
        Bundle bundle = getArguments();
        // Without arguments, the layout's default texts stay, no click listeners are attached and
        // the dialog remains cancelable. With arguments, setCancelable(false) blocks back-press
        // and outside-touch dismissal.
        if (bundle != null)
        {
            final String TV_TITLE = bundle.getString("KEY_TV_TITLE");
            final String TV_CONTENT = bundle.getString("KEY_TV_CONTENT");
            final String BTN_OK = bundle.getString("KEY_BTN_OK");
            final String BTN_CANCEL = bundle.getString("KEY_BTN_CANCEL");

            // binding
            if (!TextUtils.isEmpty(TV_TITLE)) binding.secondText.setText(TV_TITLE);
            // Missing or empty values keep the layout's text. The title goes to secondText, the
            // content to firstText, ok to secondButton and cancel to firstButton.
            if (!TextUtils.isEmpty(TV_CONTENT)) binding.firstText.setText(TV_CONTENT);
            if (!TextUtils.isEmpty(BTN_OK)) binding.secondButton.setText(BTN_OK);
            if (!TextUtils.isEmpty(BTN_CANCEL)) binding.firstButton.setText(BTN_CANCEL);

            // click listener
            binding.secondButton.setOnClickListener(this);
            binding.firstButton.setOnClickListener(this);

            // cancelable option
            setCancelable(false);
        }
        return binding.getRoot();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() != null)
            {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            Window window = dialog.getWindow();
            if (window != null)
            {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The width is the screen width minus 60 dp. For example, with a 1080 px screen
                // and 60 dp equal to 180 px, the window is 900 px wide, and its height wraps the
                // content.
                window.setLayout(displayMetrics.widthPixels - DisplayUtils.dp2px(60), WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Dismissal happens first on every click, even with no listener. Allowing state loss
        // avoids a throw after the state is saved.
        dismissAllowingStateLoss();
        switch (v.getId())
        {
            case R.id.dialog_ok:
            {
                // Without a listener, the click only dismisses. With one, it must be an
                // AutoRenewalDialogCallback for the cast below.
                if (listener == null) return;
                AutoRenewalDialogCallback callback = (AutoRenewalDialogCallback) listener;
                String jid = SessionManager.getInstance().getUserInfo().jid;
                AutoRenewTimer controller = callback.controller;
                QuickMatchFragment2 fragment = controller.fragment;
                String targetJid = fragment.contactId;
                // The threshold is one gem. A balance of at least 1 is logged as Success, and the
                // same test below decides the path taken.
                boolean success = AccountHelper.getGemsBalance() >= 1;
                EventParams params = com.google.android.gms.measurement.internal.a_2.c("star_jid", jid, "targetJid", targetJid);
                params.put("result", success ? "Success" : "Failure");
                Analytics.trackEvent("event_quick_match_auto_renew_dialog_yes_click", params);
                QuickMatchFragment2 matchFragment = controller.fragment;
                // With fewer than 1 gem, hideViewsThenRecharge is called with match_auto_renewal.
                // Otherwise matchPending is set and then the countdown view is cancelled.
                if (AccountHelper.getGemsBalance() < 1)
                {
                    matchFragment.hideViewsThenRecharge("match_auto_renewal");
                }
                else
                {
                    matchFragment.matchPending = true;
                    matchFragment.binding.countDownView.cancel();
                }
                break;
            }
            case R.id.dialog_cancel:
            {
                if (listener == null) return;
                AutoRenewTimer controller = ((AutoRenewalDialogCallback) listener).controller;
                QuickMatchFragment2 fragment = controller.fragment;
                View countdownView = fragment.binding.countDownView;
                // The popup appears only while the countdown is visible and showRenewalTips is
                // true. The flag is cleared right away, so it shows once until something sets the
                // flag again.
                if (countdownView.getVisibility() == View.VISIBLE && fragment.showRenewalTips)
                {
                    fragment.showRenewalTips = false;
                    ViewDataBinding tipsBinding = (SingleTextBinding) DataBindingUtil.inflate(fragment.getLayoutInflater(),
                            R.layout.pop_auto_renewal_tips, null, false);
                    PopupWindow popupWindow = new PopupWindow(tipsBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // With a background set, being focusable and outside-touchable lets a tap
                    // outside close the popup before the timed dismissal.
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.update();
                    int[] location = new int[2];
                    countdownView.getLocationOnScreen(location);
                    View tipsView = tipsBinding.getRoot();
                    // measure(0, 0) passes UNSPECIFIED specs, which yields the natural height
                    // needed to place the popup above the countdown before it is shown.
                    tipsView.measure(0, 0);
                    // show the tips just above the countdown view
                    popupWindow.showAtLocation(countdownView, Gravity.NO_GRAVITY, location[0], location[1] - tipsView.getMeasuredHeight());
                    // A DismissPopupRunnable for this popup is posted on the fragment's handler to
                    // run 3000 ms later.
                    fragment.handler.postDelayed(new DismissPopupRunnable(popupWindow), 3000L);
                }
                // The cancel event is logged whether or not the popup was shown.
                Analytics.trackEvent("star_jid", SessionManager.getInstance().getUserInfo().jid, "targetJid",
                        controller.fragment.contactId, "event_quick_match_auto_renew_dialog_cancel_click");
                break;
            }
            default:
                break;
        }
    }


    public interface DialogCallback
    {

    }
}
