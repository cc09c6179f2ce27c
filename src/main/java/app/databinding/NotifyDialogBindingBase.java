/*
 * Gives the block notice dialog typed access to its contact button, header, contact text, content,
 * count-down and title. The constructor only stores them; nothing is bound or observed, so the
 * dialog code fills texts and attaches listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the block notice dialog (dialog_block): the shadow header that takes taps, title,
 * content, count-down and the contact button with its text.
 */
public abstract class NotifyDialogBindingBase extends ViewDataBinding {
    public final FrameLayout contactButton;
    public final View headerView;
    public final TextView contactText;
    public final TextView contentView;
    public final TextView countdownView;
    public final TextView titleView;

    /**
     * Four TextViews follow the frame and header; swapping two still compiles but routes content
     * to the wrong view.
     */
    public NotifyDialogBindingBase(Object bindingComponent, View root, FrameLayout contactButton, View headerView,
            TextView contactText, TextView contentView, TextView countdownView, TextView titleView) {
        // Zero observable local fields for this dialog.
        super(0, root, bindingComponent);
        this.contactButton = contactButton;
        this.headerView = headerView;
        this.contactText = contactText;
        this.contentView = contentView;
        this.countdownView = countdownView;
        this.titleView = titleView;
    }
}
