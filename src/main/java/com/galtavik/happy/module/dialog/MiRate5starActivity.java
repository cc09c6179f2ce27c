/*
 * Rating prompt screen that logs an event when shown and another for each of its two choices.
 * "Next time" just closes it. The other choice opens the app's Play Store details page through a
 * market: URI and then closes. The back key is swallowed, so only these two buttons close it.
 */
package com.galtavik.happy.module.dialog;

import app.databinding.TextPairBaseBinding;
import app.analytics.AnalyticsEvents;

import android.net.Uri;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.utility.UIHelper;

public class MiRate5starActivity extends MiVideoChatActivity<TextPairBaseBinding> {

    public static final int RESULT_CODE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rate_five_star;
    }

    @Override
    public final void init() {
        AnalyticsEvents.trackSimpleEvent("event_rating_5stars_dialog_show");

        binding.primaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackSimpleEvent("event_rating_5stars_dialog_click_next_time");
                finish();
                // A zero transition suppresses the close animation.
                overridePendingTransition(0, 0);
            }
        });
        binding.secondaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.galtavik.happy");
                // The store is opened before this screen finishes, so the store opens on top and
                // this screen closes behind it.
                UIHelper.goToGpPlayStore(MiRate5starActivity.this, uri);
                AnalyticsEvents.trackSimpleEvent("event_rating_5stars_dialog_click_5stars");
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Left empty so back cannot dismiss the prompt without a choice.
     */
    @Override
    public final void onBackPressed() {
    }
}
