package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.Toolbar;

import profile.ProfileEditHandler;

/**
 * Binding base for an edit screen with a toolbar, text field and word count.
 */
public abstract class ToolbarEditBinding extends ViewDataBinding {
    public final EditText editView;
    public final Toolbar toolbar;
    public final TextView wordCountTv;

    public ProfileEditHandler mViewModel;

    public ToolbarEditBinding(Object bindingComponent, View root
            , EditText editView, Toolbar toolbar, TextView wordCountTv) {
        // One observed local field.
        super(1, root, bindingComponent);
        this.editView = editView;
        this.toolbar = toolbar;
        this.wordCountTv = wordCountTv;
    }
}
