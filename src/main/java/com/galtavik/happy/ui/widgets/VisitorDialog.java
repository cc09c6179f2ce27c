/*
 * Dialog showing the dialog_reminder layout through BaseDialog, logging a show analytics event
 * each time its content is built. Its binding is kept in a public field for other code to reach
 * the views, and the cancel and confirm click listeners close it after logging their own events.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.DialogReminderBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsEvents;

import com.galtavik.happy.R;

public final class VisitorDialog extends BaseDialog {

    /**
     * Null until createContentView has run.
     */
    public DialogReminderBinding binding;

    public VisitorDialog(final FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final View createContentView(FrameLayout parent) {
        // Logged before inflation, so it counts content builds rather than confirmed displays.
        AnalyticsEvents.trackSimpleEvent("event_details_visitor_dialog_show");
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.dialog_reminder,
                parent,
                false);
        return binding.getRoot();
    }
}
