/*
 * Follow-up rating screen with two choices. The first text logs a later click and simply closes.
 * The second opens a chat with the jid held in AppConfig, tagged with source rating, logs an OK
 * click and closes. Both choices finish with transition animations disabled, and back presses are
 * ignored.
 */
package com.galtavik.happy.module.dialog;

import android.content.Intent;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.chat.MiMessageChatActivity;

import app.analytics.AnalyticsEvents;
import config.AppConfig;
import app.databinding.DualTextBinding;

/**
 * Shows the "Suggestion" dialog of 2 options
 * OK : open the chat page
 * Later : cancel
 */
public class MiRateSuggestionActivity extends MiVideoChatActivity<DualTextBinding> {
    public final static int REQUEST_CODE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rate_suggestion;
    }

    @Override
    public final void init() {
        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackSimpleEvent("event_rating_dialog_click_later");
                finish();
                // 0 for both arguments disables the closing animation.
                MiRateSuggestionActivity.this.overridePendingTransition(0, 0);
            }
        });
        binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat target is read from AppConfig at click time.
                String targetJid = AppConfig.instance.getJid();
                Intent intent = new Intent(MiRateSuggestionActivity.this, MiMessageChatActivity.class);
                intent.putExtra("TARGET_JID", targetJid);
                intent.putExtra("SOURCE", "rating");
                // The root extra is put explicitly as a null String, so the key is present with no
                // value.
                intent.putExtra("root", (String) null);
                startActivity(intent);
                AnalyticsEvents.trackSimpleEvent("event_rating_dialog_click_ok");
                finish();
                MiRateSuggestionActivity.this.overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * The empty body ignores back, leaving only the two choices.
     */
    @Override
    public final void onBackPressed() {
    }
}
