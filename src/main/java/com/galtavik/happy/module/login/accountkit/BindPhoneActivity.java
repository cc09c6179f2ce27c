/*
 * Runs the phone-binding screen. It reads the bound phone from the session's account info and
 * sends a show event with state "bind" or "unbound". It then renders the screen through
 * showPhoneNumber, which onUserInfoChanged calls again whenever new user info arrives. Reward text
 * appears only when the session's main info carries a phone-bind reward. startLogin sends a click
 * event and then hands off to the parent's login flow, and onLoginPhone reaches it from a view
 * click.
 */
package com.galtavik.happy.module.login.accountkit;

import app.analytics.AnalyticsEvents;
import app.databinding.ChatHeaderBinding2;
import app.params.EventParams;

import account.SessionManager;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.UIHelper;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.concurrent.Executor;

public class BindPhoneActivity extends AbstractBindPhoneActivity<ChatHeaderBinding2> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public final void init() {
        if (getIntent() != null) {
            // source is an inherited field. With no intent it keeps whatever value it already had.
            source = getIntent().getStringExtra("source");
        }

        UIHelper.fixStatusBar(binding.chatHeader);
        binding.chatHeader.setTargetName(getResources().getString(R.string.mine_phone_binding));

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.cardView.getLayoutParams();
        // Adds the status bar height to the top margin the layout already set. Changing the params
        // object alone does nothing until setLayoutParams applies it below.
        layoutParams.topMargin = layoutParams.topMargin + UIHelper.getStatusBarHeight(this);
        binding.cardView.setLayoutParams(layoutParams);

        // Forces left-to-right so a number such as "+1 415-555-0100" keeps its digit order in
        // right-to-left locales.
        binding.nameText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // Each link of the chain is null-checked, and a missing one hides the whole reward group.
        if (SessionManager.getInstance() != null && SessionManager.getInstance().getMainInfo() != null && SessionManager.getInstance().getMainInfo().phoneBindedReward != null) {
            binding.group.setVisibility(View.VISIBLE);
            binding.countText.setText(getString(R.string.bind_reward_msg, String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindedReward.msgNum)));
            binding.timeText.setText(getString(R.string.bind_reward_free_coins, String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindedReward.coinCoupon)));
        } else {
            binding.group.setVisibility(View.GONE);
        }

        // A missing session or missing account info gives a null phone, which is then treated as
        // unbound.
        VCProto.AccountInfo info = SessionManager.getInstance() != null ? SessionManager.getInstance().getAccountInfo() : null;
        String phone = info != null ? info.phone : null;

        // isEmpty treats null and "" alike, so both log "unbound".
        boolean bound = !TextUtils.isEmpty(phone);
        EventParams params = AnalyticsEvents.newCommonParams();
        if (bound){
            params.put("state","bind");
        }else {
            params.put("state","unbound");
        }
        AnalyticsEvents.sendEvent("event_me_phone_bind_show",params);


        showPhoneNumber(phone);
    }

    @Override
    public final void onUserInfoChanged(VCProto.UserInfo newUserInfo) {
        String phone = newUserInfo != null ? newUserInfo.phone : null;
        showPhoneNumber(phone);
    }

    public final void showPhoneNumber(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            binding.nameText.setVisibility(View.VISIBLE);
            try {
                // With a null default region, parsing succeeds only for numbers written in
                // international form with a leading '+'. For example, "+14155550100" becomes "+1
                // 415-555-0100".
                PhoneNumber phoneNumber = PhoneNumberUtil.getInstance().parse(phone, null);
                // If parsing throws, phone keeps its raw value and is shown unformatted.
                phone = PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            } catch (NumberParseException e) {
            }
            binding.footerText.setText(getString(R.string.current_bind_number));
            binding.nameText.setText(phone);
            // rootLayout holds the bind prompt, which is hidden once a number is bound.
            binding.rootLayout.setVisibility(View.GONE);
        } else {
            binding.footerText.setText(getString(R.string.not_bind_yet));
            binding.rootLayout.setVisibility(View.VISIBLE);
            // Clears the text so a previously shown number doesn't linger when updated info
            // arrives without a phone.
            binding.nameText.setText(null);
            binding.nameText.setVisibility(View.GONE);
        }
    }

    public void onLoginPhone(View view) {
        startLogin();
    }

    @Override
    public final void startLogin() {
        // The click event is sent before the parent flow starts, so it is logged even if login
        // then fails.
        AnalyticsEvents.sendEvent("event_me_phone_bind_click",AnalyticsEvents.newCommonParams());
        super.startLogin();
    }

    public void onLogOut(View view) {
        // Logs out of the account kit session
        Executor executor = com.facebook.accountkit.a_2.a;
        com.facebook.accountkit.internal.c_2.j();
    }

}
