/*
 * Dialog for MiBlackListActivity whose content comes from the data-bound dialog_unblock layout,
 * produced in createContentView. The binding is kept in a field so other code can reach the
 * layout's views.
 */
package com.galtavik.happy.module.dialog;

import app.databinding.TextPairBinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;
import com.galtavik.happy.module.setting.MiBlackListActivity;

public final class UnblockDialog extends com.galtavik.happy.ui.widgets.BaseDialog {
    /**
     * Null until createContentView runs, and replaced on each call.
     */
    public TextPairBinding3 binding;

    public UnblockDialog(MiBlackListActivity ctx) {
        super(ctx);
    }

    @Override
    public final View createContentView(FrameLayout parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Passing parent with attachToRoot false gives the root its layout params without adding
        // it to parent.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_unblock, parent, false);
        return binding.getRoot();
    }
}
