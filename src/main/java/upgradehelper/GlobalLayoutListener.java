/*
 * Registered on the icon's view tree. It waits for the first layout pass in which the icon has a
 * width, copies that width into the height once, then unregisters.
 */
package upgradehelper;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.databinding.MigrateDialogBinding;

/** Keeps the migrate dialog's app icon square once the dialog is laid out: its height is its width. */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MigrateDialogBinding binding;

    public GlobalLayoutListener(MigrateDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onGlobalLayout() {
        int width = binding.iconView.getWidth();
        // Before measurement the width is 0. The listener stays registered so that a later layout
        // pass can try again.
        if (width <= 0) {
            return;
        }
        // The listener is removed before setLayoutParams, because that call starts another layout
        // pass that would otherwise call back here.
        binding.iconView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams params = binding.iconView.getLayoutParams();
        // Params are set again only when the height differs. For example, a width of 120 with a
        // height already at 120 causes no relayout.
        if (params.height != width) {
            params.height = width;
            binding.iconView.setLayoutParams(params);
        }
    }
}
