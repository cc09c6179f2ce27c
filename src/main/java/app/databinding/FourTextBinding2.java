/*
 * Holds four payment text views (name, price, status and time) for a subclass. The constructor
 * takes them in that order and stores each one under the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding2 extends ViewDataBinding {
    public final TextView payName;
    public final TextView payPrice;
    public final TextView payStatus;
    public final TextView payTime;

    public FourTextBinding2(Object objectLocalField, View view, TextView payName, TextView payPrice, TextView payStatus, TextView payTime) {
        super(0, view, objectLocalField);
        this.payName = payName;
        this.payPrice = payPrice;
        this.payStatus = payStatus;
        this.payTime = payTime;
    }
}
