/*
 * Wraps an AlertDialog that shows the dialog_progress layout, and adds helpers to close it and to
 * stretch its window to the full screen. The dialog and its view are both created in the
 * constructor, so the wrapper can be shown and dismissed repeatedly without rebuilding anything.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.ViewTextBinding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;

public final class ProgressDialog2 {
    public AlertDialog dialog;
    public final Context context;
    public final ViewTextBinding binding;

    public ProgressDialog2(Context c) {
        this.context = c;
        this.dialog = new AlertDialog.Builder(context).create();
        // Inflated with a null parent, because the view is attached through setView rather than to
        // a container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_progress, null, false);
        // The empty listener makes the separator consume taps, so touches on it do nothing.
        binding.separator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //intercept click
            }
        });
        dialog.setView(binding.getRoot());
    }

    public final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Hiding the label resets it, so the next time the dialog is shown it starts without the
        // label unless something shows it again.
        if (binding != null) {
            if (binding.label != null) {
                binding.label.setVisibility(View.GONE);
            }
        }
    }

    public final void setFullScreen() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the window's other settings and changes only
        // its size.
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // A ColorDrawable with no color set is transparent, and together with the zero decor
        // padding this removes the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }
}
