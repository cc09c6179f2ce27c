/*
 * Dialog whose body is the dialog_edit_exit layout, built through BaseDialog. The inflated binding
 * is kept in a public field, so other code can reach its views once createContentView has run.
 */
package com.galtavik.happy.ui.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.databinding.DialogEditExitBinding;

import com.galtavik.happy.R;

public final class ExitDialog extends BaseDialog {
    /**
     * Null until createContentView runs.
     */
    public DialogEditExitBinding binding;

    public ExitDialog(final FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final View createContentView(FrameLayout parent) {
        // Inflated without attaching to the parent; the returned root is handed back to the caller
        // to place.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.dialog_edit_exit,
                parent,
                false);
        return binding.getRoot();
    }

}
