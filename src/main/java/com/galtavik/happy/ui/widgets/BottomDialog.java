/*
 * Selection dialog that the constructor builds from a list of strings, turning them into clickable
 * rows separated by dividers inside the inflated layout. show opens it full screen with the
 * bottomDialogAnim window animation, and onCancel closes it when it is showing.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.ItemSelectionBinding;

import com.galtavik.happy.R;

import java.util.List;

import handlers.CancelHandler;

public final class BottomDialog implements CancelHandler {
    public final Context context;
    public final OnItemSelectedListener listener;
    public final AlertDialog dialog;
    public final ItemSelectionBinding binding;

    public BottomDialog(Context context, List<String> strings, OnItemSelectedListener onItemSelectedListener) {
        this.context = context;
        this.listener = onItemSelectedListener;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom, null, false);
        // Hands this dialog to the layout's binding variable. As the CancelHandler, its onCancel
        // closes the dialog.
        binding.setItem(this);
        dialog.setView(binding.d);
        ViewGroup viewGroup = binding.itemContainer;
        // Clears the container first, so only rows built from the given list appear. An empty list
        // leaves the container empty.
        viewGroup.removeAllViews();
        for (int i = 0; i < strings.size(); i++) {
            String string = strings.get(i);
            Context context2 = this.context;
            final TextView textView = (TextView) LayoutInflater.from(context2).inflate(R.layout.dialog_bottom_text, viewGroup, false);
            // Each row's listener is built with this dialog and the row's index i in the list.
            textView.setOnClickListener(new ItemClickListener(this, i));
            // Rows whose text starts with "Lica" get the recommend string appended.
            if (string.startsWith("Lica")) {
                SpannableString spannableString = new SpannableString(string + context2.getString(R.string.recommend));
                // The accent color covers only the appended part. For "Lica" (4 characters) plus a
                // 5-character suffix, the span runs from 4 to 9.
                spannableString.setSpan(new ForegroundColorSpan(context2.getResources().getColor(R.color.colorAccent)), string.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(string);
            }
            viewGroup.addView(textView);
            // Dividers go between rows only, so three strings produce row, divider, row, divider,
            // row.
            if (i != strings.size() - 1) {
                viewGroup.addView(LayoutInflater.from(context2).inflate(R.layout.dialog_bottom_divider, viewGroup, false));
            }
        }
    }

    public final void show() {
        AlertDialog dialog2 = dialog;
        if (dialog2 != null) {
            dialog2.show();
            // Same full-screen, transparent window setup as BaseDialog.show, plus the
            // bottomDialogAnim window animation.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            dialog.getWindow().setWindowAnimations(R.style.bottomDialogAnim);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Dismisses only when showing, so calling it twice is harmless.
     */
    @Override
    public final void onCancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
