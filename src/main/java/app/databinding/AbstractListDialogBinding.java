/*
 * Holds the list, title, subtitle, and confirm and cancel buttons of a list dialog for subclass
 * bindings, with zero observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListDialogBinding extends ViewDataBinding {
    public final RecyclerView mList;
    public final TextView mTitle;
    public final TextView mSubtitle;
    public final Button mConfirmButton;
    public final Button mCancelButton;

    public AbstractListDialogBinding(Object bindingComponent, View root,
                                     RecyclerView mList, TextView title, TextView subtitle,
                                     Button confirmButton, Button cancelButton) {
        super(0, root, bindingComponent);
        // The parameter mList shadows the field of the same name, so the this. prefix is what
        // makes this line set the field rather than the parameter.
        this.mList = mList;
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mConfirmButton = confirmButton;
        this.mCancelButton = cancelButton;
    }


}
