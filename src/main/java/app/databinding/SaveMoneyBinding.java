/*
 * Abstract base holding a SaveMoneyView and two TextViews as final public fields, set once by the
 * constructor for concrete bindings to read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.billing.ui.vip.SaveMoneyView;

public abstract class SaveMoneyBinding extends ViewDataBinding {
    public final SaveMoneyView saveMoneyView;
    public final TextView titleText;
    public final TextView descText;

    public SaveMoneyBinding(Object parentComponent, View root, SaveMoneyView saveMoneyView, TextView titleText, TextView descText) {
        super(0, root, parentComponent);
        this.saveMoneyView = saveMoneyView;
        this.titleText = titleText;
        this.descText = descText;
    }
}
