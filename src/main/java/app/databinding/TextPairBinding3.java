/*
 * Abstract base binding holding two TextViews and a ShareDialog.ShareDialogListener field that
 * this class never assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.ShareDialog;

public abstract class TextPairBinding3 extends ViewDataBinding
{
    public ShareDialog.ShareDialogListener clickHandler;
    public final TextView primaryText;
    public final TextView secondaryText;
    
    public TextPairBinding3(final Object component, final View view, final TextView primaryText, final TextView secondaryText) {
        // Passes 0, the root and the component to ViewDataBinding.
        super(0, view, component);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
