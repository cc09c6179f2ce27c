/*
 * Post-call rating screen: init reads the call's avatar, name, duration and ids from the "extra"
 * bundle and uses the server's complain info to pick a form. Calls under 30 seconds use mode 3 and
 * show the short-call tags at once. Longer calls show good and bad options, and onOptionSelected
 * fills the tag list from longTimeGoodTags when complainMode is 1, otherwise from longTimeBadTags.
 * selectTag is the only shown path that turns submitting on, and submitResult logs the outcome
 * with the chosen tag and the mode.
 */
package com.galtavik.happy.module.live.fragment;

import app.databinding.FlexboxFormBinding;
import app.analytics.AnalyticsEvents;
import app.chat.entry.EntryClickHandler;
import app.chat.entry.PopupClickListener;
import app.params.EventParams;
import app.payment2.ClickDispatcher;
import account.SessionManager;
import image.ImageLoader;
import com.galtavik.happy.module.billing.ui.coin.DelegatingClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.BoldTextView;

public class ComplainDialog extends MiVideoChatActivity<FlexboxFormBinding> {
    public VCProto.ComplainTag[] longTimeGoodTags;
    public VCProto.ComplainTag[] longTimeBadTags;
    public String targetJid = "";
    public static final int DEFAULT_INDEX = 0;
    /**
     * init assigns only 3 (short-call form); elsewhere 1 picks the good tags and the satisfied
     * event type, 2 also shows contentFrame, and any other value picks the bad tags.
     */
    public int complainMode;
    /**
     * Currently chosen tag view, or null; its view tag carries the ComplainTag id.
     */
    public TextView selectedTag;

    /**
     * A tag must be selected, since its text and id are read without a null check. The mode-3
     * event carries only the label and result; other modes add a type (satisfied only when
     * complainMode is 1) and the trimmed free-text description.
     */
    public static void submitResult(ComplainDialog dialog, boolean result) {
        String tagText = dialog.selectedTag.getText().toString();
        String label = (String) dialog.selectedTag.getTag();
        if (dialog.complainMode == 3) {
            EventParams params = com.google.android.gms.measurement.internal.a_2.c("label_id", label, "label", tagText);
            params.put("result", result ? "Success" : "Failure");
            AnalyticsEvents.sendEvent("event_feedback_submit_result", params);
        } else {
            int state = dialog.complainMode == 1 ? 1 : DEFAULT_INDEX;
            String des = dialog.binding.inputField.getText().toString().trim();
            EventParams params = AnalyticsEvents.newCommonParams();
            params.put("type", state != 0 ? "satisfied" : "unsatisfied");
            params.put("label_id", label);
            params.put("label", tagText);
            params.put("description", des);
            params.put("result", result ? "Success" : "Failure");
            AnalyticsEvents.sendEvent("event_satisfied_submit_result", params);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_complain;
    }

    @Override
    public final void init() {
        // Starts disabled so nothing can be submitted before a tag is chosen; without the bundle
        // the screen stays empty and inert.
        setSubmitEnabled(false);
        Intent intent = getIntent();
        Bundle args = intent.getBundleExtra("extra");
        if (args == null) {
            return;
        }
        ImageLoader.load(binding.avatarImage, args.getString("url"));
        binding.occupationText.setText(args.getString("name"));
        final long durationMillis = args.getLong("duration");
        // Splits milliseconds into zero-padded HH:MM:SS, e.g. 3725000 ms gives 3725 s and 62 min,
        // so 01:02:05; hours are not wrapped, so 100 hours prints three digits.
        long durationSeconds = durationMillis / 1000;
        long durationMinutes = durationSeconds / 60;
        long seconds = durationSeconds % 60;
        long minutes = durationMinutes % 60;
        long hours = durationMinutes / 60;
        binding.weightText.setText((hours < 10 ? "0" + hours : "" + hours) + ":" + (minutes < 10 ? "0" + minutes : "" + minutes) + ":" + (seconds < 10 ? "0" + seconds : "" + seconds));

        final String callSid = args.getString("call_sid");
        targetJid = args.getString("target_jid");

        binding.badgeIcon.setOnClickListener(new ClickDispatcher(this, 4));

        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        // Without main info or its complain info, none of the form, input limit, submit listener
        // or show event is set up.
        if (mainInfo != null && mainInfo.complainInfo != null) {
            // Calls shorter than 30 seconds get the short feedback form
            if (durationMillis < 30 * 1000) {
                complainMode = 3;
                if (mainInfo.complainInfo.shortTimeTags != null && mainInfo.complainInfo.shortTimeTags.length > 0) {
                    showTags(mainInfo.complainInfo.shortTimeTags);
                }
                binding.ageText.setVisibility(View.VISIBLE);
                binding.badgeText.setVisibility(View.VISIBLE);
            } else {
                longTimeGoodTags = mainInfo.complainInfo.longTimeGoodTags;
                longTimeBadTags = mainInfo.complainInfo.longTimeBadTags;
                int balance = mainInfo.complainInfo.longTimeReward;
                // The reward line appears only for a positive reward; setSubmitEnabled later
                // colours it by whether submitting is possible.
                if (balance > 0) {
                    binding.heightText.setVisibility(View.VISIBLE);
                    binding.heightText.setText(getString(R.string.give_coins, String.valueOf(balance)));
                    binding.distanceText.setText(getString(R.string.give_coins, String.valueOf(balance)));
                }
                binding.actionContainer.setVisibility(View.VISIBLE);
                binding.infoContainer.setVisibility(View.VISIBLE);

                // The option listeners are attached only when both tag sets are non-empty, so
                // neither option responds if either set is missing.
                if (longTimeGoodTags != null && longTimeGoodTags.length > 0 && longTimeBadTags != null && longTimeBadTags.length > 0) {
                    binding.titleText.setOnClickListener(new DelegatingClickListener(this, 7));
                    binding.subtitleText.setOnClickListener(new PopupClickListener(this, 8));
                }
            }

            // Caps the description at 200 characters; the counter shows the current length through
            // the report_reason_max_count format.
            binding.inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            binding.inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.nameText.setText(String.format(getString(R.string.report_reason_max_count), s.length()));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The submit listener gets the call sid and the raw duration in milliseconds.
            binding.footerContainer.setOnClickListener(new ComplainSubmitListener(this, callSid, durationMillis));
            if (complainMode == 3) {
                AnalyticsEvents.trackSimpleEvent("event_feedback_show");
            } else {
                AnalyticsEvents.trackSimpleEvent("event_satisfied_show");
            }
        }
    }

    /**
     * Pressing the already selected option closes the tag list; pressing the other swaps the
     * selection and reloads the tags. Either way any chosen tag is dropped and submitting is
     * disabled, so a new tag must be picked.
     */
    public final void onOptionSelected(View selectedAction, BoldTextView unSelectedAction) {
        selectedTag = null;
        setSubmitEnabled(false);
        if (selectedAction.isSelected()) {
            selectedAction.setSelected(false);
            binding.tagsLayout.setVisibility(View.GONE);
            binding.contentFrame.setVisibility(View.GONE);
        } else {
            unSelectedAction.setSelected(false);
            selectedAction.setSelected(true);
            binding.tagsLayout.setVisibility(View.VISIBLE);
            binding.contentFrame.setVisibility(complainMode == 2 ? View.VISIBLE : View.GONE);
            showTags(complainMode == 1 ? longTimeGoodTags : longTimeBadTags);
        }
    }

    /**
     * Three cases: with no tag chosen, this one is selected and submitting is enabled; the same
     * tag again deselects it and disables submitting; a different tag moves the selection and
     * submitting stays enabled.
     */
    public final void selectTag(TextView tag) {
        if (selectedTag != null) {
            selectedTag.setSelected(false);
            if (selectedTag == tag) {
                selectedTag = null;
                setSubmitEnabled(false);
            } else {
                selectedTag = tag;
                tag.setSelected(true);
            }
        } else {
            selectedTag = tag;
            tag.setSelected(true);
            setSubmitEnabled(true);
        }
    }

    /**
     * Rebuilds the tag views from scratch and forgets the old selection; tags must be non-null.
     * Each view stores its tag id for submitResult and routes clicks through EntryClickHandler
     * with code 1.
     */
    public final void showTags(VCProto.ComplainTag[] tags) {
        selectedTag = null;
        binding.tagsLayout.removeAllViews();
        for (VCProto.ComplainTag tag : tags) {
            TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.live_rating_tag, binding.tagsLayout, false);
            tagView.setTag(tag.id);
            tagView.setText(tag.tag);
            tagView.setOnClickListener(new EntryClickHandler(1, this, tagView));
            binding.tagsLayout.addView(tagView);
        }
    }

    /**
     * The input field and submit footer are enabled together; a visible reward line turns
     * yellow_money while enabled and red otherwise.
     */
    public final void setSubmitEnabled(boolean enabled) {
        binding.inputField.setEnabled(enabled);
        binding.footerContainer.setEnabled(enabled);
        if (binding.heightText.getVisibility() == View.VISIBLE) {
            binding.heightText.setTextColor(binding.footerContainer.isEnabled() ? getResources().getColor(R.color.yellow_money) : getResources().getColor(R.color.red));
        }
    }

    @Override
    public final void onBackPressed() {
        // Logs the close as "back" before the activity finishes.
        trackClose("back");
        super.onBackPressed();
    }

    /**
     * Picks the feedback close event for mode 3 and the satisfied close event otherwise, paired
     * with the given type.
     */
    public final void trackClose(String type) {
        if (complainMode == 3) {
            androidx.activity.result.c_2.k("type", type, "event_feedback_close");
        } else {
            androidx.activity.result.c_2.k("type", type, "event_satisfied_close");
        }
    }
}
