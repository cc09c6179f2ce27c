/*
 * Shows a modal dialog about binding a phone number in one of three variants (warning, success,
 * failed) and routes its buttons back to the hosting bind activity. showPhoneBind throttles calls,
 * registers a one-shot lifecycle callback and starts a transparent activity; when an
 * AbstractBindPhoneActivity is created, the callback calls showInActivity, which packs type, code,
 * finishOnDismiss and source into the fragment arguments. onCreateView turns those arguments back
 * into fields and records a tracking event, and initViews inflates the layout for the chosen
 * variant. The action button either hands binding over to the host activity or just dismisses, and
 * dismiss fires the listener at most once and can finish the host activity.
 */
package com.galtavik.happy.module.login.accountkit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import base.BaseBindingDialogFragment;
import com.galtavik.happy.databinding.PhoneBindDialogBinding;
import com.galtavik.happy.databinding.PhoneBindFailedBinding;
import com.galtavik.happy.databinding.PhoneBindSuccessBinding;
import com.galtavik.happy.databinding.PhoneBindWarningBinding;
import com.galtavik.happy.module.account.AccountInfoNotifier;
import com.galtavik.happy.module.billing.BillingManager;
import com.galtavik.happy.module.track.EventTracker;
import com.galtavik.happy.utility.DensityUtils;

public class PhoneBindDialogFragment extends BaseBindingDialogFragment<PhoneBindDialogBinding> implements View.OnClickListener {
  /**
   * Stays FAILED when the "type" argument is missing or matches no constant.
   */
  private DialogType dialogType = DialogType.FAILED;
  private DismissListener dismissListener;
  /**
   * Only 2 changes behavior later: it picks the repeat-bind reason and message, while -1 gets the
   * check-fail reason.
   */
  private int code = -1;
  /**
   * True on the showPhoneBind path, so the transparent host activity closes together with the
   * dialog; resetState clears it once the host takes over binding.
   */
  private boolean finishOnDismiss = false;
  private String source;

  public interface DismissListener {
    void onDismiss();
  }

  public enum DialogType {
    WARNING, SUCCESS, FAILED
  }

  /**
   * Returns false only for WARNING when the current user already has a phone or the source is one
   * of four listed sources; every other type returns true. E.g. WARNING with source "chatroom"
   * gives false, FAILED with the same source gives true.
   */
  public static boolean shouldShowBindDialog(DialogType dialogType, String source) {
    boolean shouldShow = true;
    switch (dialogType) {
      case WARNING:
        if ((AccountInfoNotifier.getInstance() != null && AccountInfoNotifier.getInstance().getUser() != null
            && !TextUtils.isEmpty(AccountInfoNotifier.getInstance().getUser().phone))
            || TextUtils.equals(source, "video_chat")
            || TextUtils.equals(source, "chatroom")
            || TextUtils.equals(source, "details")
            || TextUtils.equals(source, "invite_video_chat")) {
          shouldShow = false;
        }
        break;
      default:
        break;
    }
    return shouldShow;
  }

  /**
   * Static, so the throttle below is shared by every call in the process.
   */
  private static long lastShowTime;

  public static void showPhoneBind(Context context, DialogType dialogType, int code, DismissListener dismissListener, String source) {
    // A call within 1000 ms of the previous call is dropped, yet the else branch still moves the
    // timestamp, so a burst keeps extending the quiet window: calls at 0, 800 and 1600 ms show
    // only the first, since 1600 - 800 is not over 1000.
    if (System.currentTimeMillis() - lastShowTime > 1000) {
      lastShowTime = System.currentTimeMillis();
      // Registered before the activity starts so its onActivityCreated is seen; it removes itself
      // only after an AbstractBindPhoneActivity appears, and other activities created meanwhile
      // are passed over.
      MiApp.getInstance().registerActivityLifecycleCallbacks(new BindPhoneLifecycleCallbacks() {
        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
          if (activity instanceof AbstractBindPhoneActivity) {
            showInActivity((AbstractBindPhoneActivity) activity, dialogType, code, true, dismissListener, source);
            MiApp.getInstance().unregisterActivityLifecycleCallbacks(this);
          }
        }
      });
      BindPhoneTransparentActivity.start(context, source, false);
    } else {
      lastShowTime = System.currentTimeMillis();
    }
  }

  /**
   * Carries everything but the listener through arguments, which onCreateView reads back.
   */
  static void showInActivity(AbstractBindPhoneActivity activity, DialogType dialogType, int code, boolean finishOnDismiss,
                             DismissListener dismissListener, String source) {
    PhoneBindDialogFragment dialogFragment = new PhoneBindDialogFragment();
    Bundle bundle = new Bundle();
    // Stored as the enum name; onCreateView compares strings to map it back.
    bundle.putString("type", dialogType.name());
    bundle.putInt("code", code);
    bundle.putBoolean("finishOnDismiss", finishOnDismiss);
    bundle.putString("source", source);
    dialogFragment.setArguments(bundle);
    // The listener lives only in this field, not in the arguments bundle.
    dialogFragment.dismissListener = dismissListener;
    try {
      // Any exception from show is caught here and the dialog is then not shown.
      dialogFragment.show(activity.getSupportFragmentManager(), PhoneBindDialogFragment.class.getName());
    } catch (Exception e1) {
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Fields are filled from the arguments before the base view is created; without arguments they
    // keep their defaults and no event is tracked.
    Bundle bundle = getArguments();
    if (bundle != null) {
      String dialogType = bundle.getString("type");
      if (TextUtils.equals(dialogType, DialogType.FAILED.name())) {
        this.dialogType = DialogType.FAILED;
      } else if (TextUtils.equals(dialogType, DialogType.SUCCESS.name())) {
        this.dialogType = DialogType.SUCCESS;
      } else if (TextUtils.equals(dialogType, DialogType.WARNING.name())) {
        this.dialogType = DialogType.WARNING;
      }
      code = bundle.getInt("code", 0);
      String errReason = null;
      // Codes other than -1 and 2 leave errReason null, and that null is what the failed-show
      // tracker receives.
      switch (code) {
        case -1:
          errReason = "check fail";
          break;
        case 2:
          errReason = "repeat bind";
          break;
      }
      finishOnDismiss = bundle.getBoolean("finishOnDismiss");
      source = bundle.getString("source", null);
      switch (this.dialogType) {
        case WARNING:
          EventTracker.trackBindWarningShow();
          break;
        case FAILED:
          EventTracker.trackBindFailedShow(source, errReason);
          break;
        case SUCCESS:
          EventTracker.trackBindSuccessShow(source);
          break;
      }
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Returning true consumes only the back key, so together with setCancelable(false) back cannot
   * close the dialog; other keys pass through.
   */
  private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return keyCode == KeyEvent.KEYCODE_BACK;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    // Neither cancel nor an outside touch closes the dialog; it ends only through dismiss from the
    // buttons.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnKeyListener((dialog1, keyCode, event) -> isBackKey(dialog1, keyCode, event));
    // Showing here makes the window's decor view exist before its padding and layout params are
    // changed below.
    dialog.show();
    try {
      Window window = dialog.getWindow();
      View view = window.getDecorView();
      // 30 dp padding on each side with MATCH_PARENT width leaves the dialog the screen width
      // minus 60 dp.
      int padding = DensityUtils.dp2px(30);
      view.setPadding(padding, 0, padding, 0);
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
      lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      window.setAttributes(lp);
    } catch (Exception e1) {
    }
    return dialog;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.fj;
  }

  @Override
  public final void initViews() {
    binding.setVariable(23, this);
    switch (dialogType) {
      case WARNING:
        // Each variant inflates its own layout and attaches it into binding.container.
        PhoneBindWarningBinding warningBinding = DataBindingUtil.inflate(
            getLayoutInflater(), R.layout.hl, binding.container, true);
        warningBinding.btnAction.setOnClickListener(this);
        // The reward line appears only when the config has phoneBindedReward, showing its
        // coinCoupon value; otherwise it is hidden.
        if (AccountInfoNotifier.getInstance() != null && AccountInfoNotifier.getInstance().getConfig() != null
            && AccountInfoNotifier.getInstance().getConfig().phoneBindedReward != null) {
          warningBinding.tvReward.setVisibility(View.VISIBLE);
          warningBinding.tvReward.setText(getString(
              R.string.cq, String.valueOf(AccountInfoNotifier.getInstance().getConfig().phoneBindedReward.coinCoupon)));
        } else {
          warningBinding.tvReward.setVisibility(View.GONE);
        }
        break;
      case FAILED:
        PhoneBindFailedBinding failedBinding = DataBindingUtil.inflate(
            getLayoutInflater(), R.layout.hj, binding.container, true);
        failedBinding.btnAction.setOnClickListener(this);
        // Code 2 matches the "repeat bind" reason tracked in onCreateView and gets its own
        // message.
        if (code == 2) {
          failedBinding.tvMessage.setText(getString(R.string.ch));
        } else {
          failedBinding.tvMessage.setText(getString(R.string.ci));
        }
        break;
      case SUCCESS:
        PhoneBindSuccessBinding successBinding = DataBindingUtil.inflate(
            getLayoutInflater(), R.layout.hk, binding.container, true);
        successBinding.btnAction.setOnClickListener(this);
        if (AccountInfoNotifier.getInstance() != null && AccountInfoNotifier.getInstance().getConfig() != null
            && AccountInfoNotifier.getInstance().getConfig().phoneBindedReward != null) {
          successBinding.tvMsgReward.setVisibility(View.VISIBLE);
          successBinding.tvCoinReward.setVisibility(View.VISIBLE);
          successBinding.tvRewardTitle.setVisibility(View.VISIBLE);
          successBinding.tvMsgReward.setText(getString(
              R.string.ct, String.valueOf(AccountInfoNotifier.getInstance().getConfig().phoneBindedReward.msgNum)));
          successBinding.tvCoinReward.setText(getString(
              R.string.cs, String.valueOf(AccountInfoNotifier.getInstance().getConfig().phoneBindedReward.coinCoupon)));
        } else {
          successBinding.tvMsgReward.setVisibility(View.GONE);
          successBinding.tvCoinReward.setVisibility(View.GONE);
          successBinding.tvRewardTitle.setVisibility(View.GONE);
        }
        // After a successful bind, billing state is refreshed when the success dialog is built.
        BillingManager.getInstance().refresh(null, false, null);
        break;
    }
  }

  @Override
  public void onClick(View v) {
    Activity activity = getActivity();
    switch (v.getId()) {
      case R.id.dd: // button
        switch (dialogType) {
          // The listener goes to the host's bindPhone, and resetState then stops the following
          // dismiss from firing it or finishing the host, so the host carries the binding on.
          case WARNING:
            EventTracker.trackBindWarningClick();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
              ((AbstractBindPhoneActivity) activity).bindPhone(dismissListener);
              resetState();
            }
            dismiss();
            break;
          case FAILED:
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && activity instanceof AbstractBindPhoneActivity) {
              ((AbstractBindPhoneActivity) activity).bindPhone(dismissListener);
              resetState();
            }
            dismiss();
            break;
          // Success has no follow-up; dismiss alone runs the listener and any finish.
          case SUCCESS:
            dismiss();
            break;
        }
        break;
      case R.id.d6: // close
        dismiss();
        break;
    }
  }

  @Override
  public void dismiss() {
    // Cleared after firing, so a second dismiss call never fires it again.
    if (dismissListener != null) {
      dismissListener.onDismiss();
      dismissListener = null;
    }
    // An IllegalStateException from the base dismiss is ignored, so the finish step below still
    // runs.
    try {
      super.dismiss();
    } catch (IllegalStateException e) {
    }
    // On the showPhoneBind path this finishes the transparent host activity.
    if (finishOnDismiss) {
      Activity activity = getActivity();
      if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
        activity.finish();
      }
    }
  }

  private void resetState() {
    dismissListener = null;
    finishOnDismiss = false;
  }
}
