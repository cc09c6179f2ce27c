/*
 * Holds the views of a progress dialog as public final fields: a title, a FrameLayout container, a
 * ProgressBar and percent and status texts.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressDialogBinding extends ViewDataBinding {
    // views
    public final TextView percentText;
    public final TextView statusText;
    public final TextView titleText;
    public final FrameLayout container;
    public final ProgressBar progressBar;

    /**
     * Parameters come as title, container, bar, percent, status, which differs from the field
     * order, so callers must follow it.
     */
    public ProgressDialogBinding(Object component, View root,
                                 TextView titleText, FrameLayout container,
                                 ProgressBar progressBar, TextView percentText, TextView statusText) {
        super(0, root, component);
        this.titleText = titleText;
        this.container = container;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.statusText = statusText;
    }
}
