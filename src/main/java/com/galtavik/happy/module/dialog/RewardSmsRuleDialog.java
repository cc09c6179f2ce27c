/*
 * Dialog fragment explaining reward SMS rules. It fills a rule text with four reward income values
 * from SessionManager and offers a close icon. onStart sizes its window to the screen width minus
 * 30 dp on each side.
 */
package com.galtavik.happy.module.dialog;

import app.databinding.IconTextBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import account.SessionManager;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

public class RewardSmsRuleDialog extends com.galtavik.happy.module.live.fragment.BaseDialogFragment {

  @Nullable
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setupDialogWindow();
    // Without arguments this step is skipped, and the rest of the view is still built.
    if (getArguments() != null) {
      androidx.activity.result.c_2.k("source", getArguments().getString("source"), "event_message_reward_sms_rules_show");
    }
    IconTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_reward_sms_rule, null, false);
    // SessionManager.getRewardIncome is called with 1, 2, 3 and 4. Each result is turned into text
    // with String.valueOf and fills a placeholder of reward_sms_rule_2 in that order.
    binding.label.setText(getString(R.string.reward_sms_rule_2, String.valueOf(SessionManager.getRewardIncome(1)), String.valueOf(SessionManager.getRewardIncome(2)), String.valueOf(SessionManager.getRewardIncome(3)), String.valueOf(SessionManager.getRewardIncome(4))));
    View.OnClickListener closeListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    };
    // The icon is the only close control added here.
    binding.icon.setOnClickListener(closeListener);
    return binding.getRoot();
  }

  @Override
  public final void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (null != dialog && null != dialog.getWindow()) {
      // If dpToPx(30) returns 90 on a 1080-pixel-wide screen, the window is 1080 - 2 × 90 = 900
      // pixels wide and as tall as its content.
      int width = UIHelper.getScreenWidth(MiApp.instance) - DensityUtils.dpToPx(30.0f) * 2;
      dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }
}
