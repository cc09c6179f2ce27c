/*
 * Shows a full-screen complaint dialog about a chat target. It lists complaint tags taken from the
 * session's main info and takes a description of up to 200 characters, with a live character
 * count. The target's jid comes from the fragment arguments. The listener and the submitted flag
 * are public fields: the submit callback reads listener when its request returns, and onDestroy
 * reads submitted.
 */
package com.galtavik.happy.module.dialog;

import account.SessionManager;
import app.analytics.AnalyticsEvents;
import app.chat.entry.ActionClickListener;
import app.databinding.ComplainMessageBinding;
import listeners.PriceClickListener;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.fragment.BaseDialogFragment;

public class ComplainDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0x0000_0000;

    public interface ComplainResultListener {
    }

    /**
     * Read by the submit callback when a reply arrives; onDestroy sets it to null, so a reply that
     * arrives after destruction skips the callback's listener branch.
     */
    public ComplainResultListener listener;

    public ComplainMessageBinding binding;
    /**
     * Holds the chosen tag view, if any, and is reset to null whenever the tag list is rebuilt.
     */
    public TextView selectedTag;
    public String targetJid = "";
    /**
     * While this is false, onDestroy makes its close call with the target jid.
     */
    public boolean submitted = false;

    /**
     * Enables or disables the description field and the submit button together. It needs binding,
     * so it only works after onCreateView has run.
     */
    public final void setSubmitEnabled(boolean submitEnabled) {
        binding.etDescription.setEnabled(submitEnabled);
        binding.btnSubmit.setEnabled(submitEnabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AnalyticsEvents.trackSimpleEvent("event_message_feedback_show");

        setupDialogWindow();

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_complain_message, null, false);
        Bundle args = getArguments();
        // Without arguments the inflated view is returned bare: no target, tags, handlers, length
        // limit or counter are set up.
        if (args == null) {
            return binding.d;
        }
        // getString yields null when the key is absent, and that null replaces the empty default.
        targetJid = args.getString("target_jid");

        binding.ivClose.setOnClickListener(new com.facebook.j_2(this, 4));

        VCProto.MainInfoResponse info = SessionManager.getInstance().getMainInfo();
        VCProto.ComplainInfo complainInfo;
        // Tags appear only when main info, its complain info and a non-empty tag array all exist;
        // otherwise the container is left as inflated.
        if (info != null && (complainInfo = info.complainInfo) != null) {
            VCProto.ComplainTag[] tags = complainInfo.messageTags;
            if (tags != null && tags.length > 0) {
                selectedTag = null;
                // Removes whatever views the layout put in the container before one view is added
                // per tag.
                binding.tagContainer.removeAllViews();
                for (VCProto.ComplainTag tag : tags) {
                    TextView tagView = (TextView) LayoutInflater.from(getContext())
                            .inflate(R.layout.live_rating_tag, binding.tagContainer, false);
                    tagView.setText(tag.tag);
                    // Keeps the tag's id on the view, where it can be read back with getTag.
                    tagView.setTag(tag.id);
                    tagView.setOnClickListener(new PriceClickListener(3, this, tagView));
                    binding.tagContainer.addView(tagView);
                }
            }
        }

        // Submit starts out disabled, and nothing in this method turns it back on.
        setSubmitEnabled(false);
        // Caps the description at 200 characters, so pasting 250 characters keeps the first 200
        // and the counter then shows 200.
        binding.etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        binding.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs after every change, so the count follows typing, deletion and paste alike;
                // the length is formatted into the resource string.
                binding.tvCount.setText(String.format(getString(R.string.report_reason_max_count), s.length()));
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.btnSubmit.setOnClickListener(new ActionClickListener(this, 4));

        // The key listener is attached only if the dialog already exists at this point.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new FeedbackKeyListener());
        }

        return binding.d;
    }

    @Override
    public void onDestroy() {
        // This call is skipped once submitted is true.
        if (!submitted) {
            androidx.activity.result.c_2.k("star_jid", targetJid, "event_video_review_close");
        }

        // Cleared here so a submit reply that arrives after destruction finds no listener.
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        if (dialog.getWindow() != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    /**
     * Logs the submit outcome as four pairs: the tag id, the tag text, the description, and
     * "success" or "failed".
     */
    public static void submitResult(final ComplainDialogFragment dialog, boolean success, String labelId, String label, String message) {
        String result = success ? "success" : "failed";
        AnalyticsEvents.trackEventWithPairs("event_message_feedback_submit_result", new String[][]{
                {"label_id", labelId},
                {"label", label},
                {"description", message},
                {"result", result}
        });
    }
}
