/*
 * Base for full-screen dialogs. The constructor creates an AlertDialog, inflates a shared
 * container layout, asks the subclass for its content through createContentView and adds that
 * content to the container's root FrameLayout. Callers then use show, which expands the window to
 * fill the screen, and dismiss, which closes the dialog only while it is showing.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.ContainerBinding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;

public abstract class BaseDialog {
    public final Context context;
    public final AlertDialog dialog;
    public final ContainerBinding binding;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);

        // Inflated with no parent, and the binding's root view becomes the dialog's view below.
        binding = (ContainerBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_base, null, false);

        // Taps on the divider view close the dialog.
        binding.divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The no-op listener makes the root clickable, so taps on it are consumed and do not fall
        // through to views beneath it.
        binding.rootLayout.setOnClickListener(new NoOpClickListener());
        // This runs inside the constructor, so a subclass override runs before that subclass's own
        // field initializers and constructor body. WorkInfoDialog relies on assigning its binding
        // here.
        View innerView = createContentView(binding.rootLayout);
        binding.rootLayout.addView(innerView);
        dialog.setView(binding.d);
    }

    /**
     * 创建弹窗内容布局
     *
     * @rootView: 使用该inflate
     */
    public abstract View createContentView(FrameLayout rootView);

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // The window size and padding are set after show(). The ColorDrawable has no color
            // set, so the window background becomes transparent and only the inflated layout is
            // visible.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
    }
}
