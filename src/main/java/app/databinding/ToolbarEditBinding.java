/*
 * Abstract holder for an edit screen with a toolbar, an EditText and a counter TextView. It
 * carries a ProfileEditHandler view model and passes 1 rather than 0 as the first ViewDataBinding
 * constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.Toolbar;

import profile.ProfileEditHandler;

public abstract class ToolbarEditBinding extends ViewDataBinding {
    public final EditText editText;
    public final Toolbar toolbar;
    /**
     * Holds the wordCountTv constructor argument.
     */
    public final TextView counterText;

    public ProfileEditHandler mViewModel;

    public ToolbarEditBinding(Object bindingComponent, View root
            , EditText editView, Toolbar toolbar, TextView wordCountTv) {
        super(1, root, bindingComponent);
        this.editText = editView;
        this.toolbar = toolbar;
        this.counterText = wordCountTv;
    }
}
