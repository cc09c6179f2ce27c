/*
 * Shows a guide screen with two choices, watching more or buying coins, and logs a tracking event
 * when it opens and on each button press. finish is overridden to send a local
 * guide-recharge-finish broadcast before the activity closes.
 */
package com.galtavik.happy.module.guide;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.MiGuideRechargeBinding;
import com.galtavik.happy.module.billing.coin.MiBuyCoinActivity;
import com.galtavik.happy.module.track.EventTracker;

public class MiGuideRecharge extends MiVideoChatActivity<MiGuideRechargeBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MiGuideRecharge.class));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.am;
    }

    @Override
    public final void initViews() {
        EventTracker.logEvent("event_guide_dialog_show");

        binding.watchMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent("event_guide_dialog_watch_more");
                finish();
            }
        });
        binding.rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent("event_guide_dialog_recharge");
                // The coin purchase screen starts first so it opens on top while this screen
                // closes; both source arguments are "guide_dialog".
                MiBuyCoinActivity.start(MiGuideRecharge.this, "guide_dialog", "guide_dialog");
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Because this runs inside finish, both buttons send the broadcast on their way out.
        Intent intent = new Intent("com.galtavik.happy.ACTION_GUIDE_RECHARGE_FINISH");
        LocalBroadcastManager.getInstance(this)
                .a(intent);
        super.finish();
    }
}
