/*
 * Holds a message text view plus loading and report fields for a subclass to bind; setLoading is
 * abstract, so each subclass supplies its body.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.weldania.core.types.WorkReport;

public abstract class ReportBinding extends ViewDataBinding {
    public boolean loading;
    public WorkReport report;
    public final TextView messageView;

    public ReportBinding(Object _bindingComponent, View _root, TextView messageView) {
        super(0, _root, _bindingComponent);
        this.messageView = messageView;
    }

    public abstract void setLoading(boolean p0);

}
