/*
 * Abstract holder for the views of the quick-match start panel: the content and stop bars, the
 * loading view, the start button and two texts. They are kept as public final fields that other
 * code reads and writes directly. No values are bound here; a subclass supplies the views from its
 * layout and any binding logic.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.random.LoadingView;

/**
 * Base of the quick match's start panel (layout_qc_home, app.databinding.QuickMatchBinding2): the
 * centre panel with its start button and tips, the stop bar and the radar loading view. Written
 * from its subclass and from QuickMatchFragment, which switches between them.
 */
public abstract class QuickMatchBase extends ViewDataBinding {
    public final LinearLayout contentView;
    public final LinearLayout stopView;
    public final LoadingView loadingView;
    public final TextView startView;
    public final TextView hintText;
    public final TextView titleText;

    public QuickMatchBase(Object bindingComponent, View root, LinearLayout contentView, LinearLayout stopView,
            LoadingView loadingView, TextView startView, TextView hintText, TextView titleText) {
        super(0, root, bindingComponent);
        this.contentView = contentView;
        this.stopView = stopView;
        this.loadingView = loadingView;
        this.startView = startView;
        this.hintText = hintText;
        this.titleText = titleText;
    }
}
