/*
 * Rating-flow screen asking whether the user enjoys the app. The title view logs a not-really
 * click and leads to the suggestion screen. The subtitle view leads to MiRate5starActivity. Each
 * choice starts the next screen and finishes this one with transitions disabled. Back presses are
 * ignored, so one of the two choices must be taken.
 */
package com.galtavik.happy.module.dialog;

import android.content.Intent;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;

import app.analytics.AnalyticsEvents;
import app.databinding.TwoTextBinding3;

/**
 * Shows the "Do you enjoy" dialog.
 */
public class MiRateEnjoyActivity extends MiVideoChatActivity<TwoTextBinding3> {
    /**
     * Passed as both the enter and the exit animation; 0 means no transition animation.
     */
    public final static int NO_ANIM = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rate_enjoy;
    }

    @Override
    public final void init() {
        // The source extra is null when the launching intent did not carry one.
        String source = getIntent().getStringExtra("source");
        androidx.activity.result.c_2.k("source", source, "event_rating_dialog_show");

        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MiRateEnjoyActivity.this, MiRateSuggestionActivity.class));
                // Overriding the transition both after startActivity and after finish suppresses
                // animation for the new screen opening and for this one closing.
                MiRateEnjoyActivity.this.overridePendingTransition(NO_ANIM, NO_ANIM);
                AnalyticsEvents.trackSimpleEvent("event_rating_dialog_click_not_really");
                finish();
                MiRateEnjoyActivity.this.overridePendingTransition(NO_ANIM, NO_ANIM);
            }
        });
        binding.subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MiRateEnjoyActivity.this, MiRate5starActivity.class));
                MiRateEnjoyActivity.this.overridePendingTransition(NO_ANIM, NO_ANIM);
                finish();
                MiRateEnjoyActivity.this.overridePendingTransition(NO_ANIM, NO_ANIM);
            }
        });
    }

    /**
     * The empty body means back does nothing, so the screen is only left through its two options.
     */
    @Override
    public final void onBackPressed() {
    }
}
