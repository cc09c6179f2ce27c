/*
 * Abstract base that stores eight views of a grid item in final fields for subclasses. It also
 * holds a mutable ShareDialog.ShareDialogListener field that the constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.ShareDialog;

public abstract class ItemGridBaseBinding extends ViewDataBinding {
        public final TextView titleText;
        public final TextView subtitleText;
        public final TextView priceText;
        public final FrameLayout container;
        public final TextView badgeText;
        public final TextView countText;
        public final TextView timeText;
        public final TextView actionText;
        /**
         * This class never assigns it, so it stays null until set from outside.
         */
        public ShareDialog.ShareDialogListener listener;

    /**
     * Parameters arrive in the same order the fields are declared and are copied straight through,
     * without null checks.
     */
    public ItemGridBaseBinding(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText, TextView priceText, FrameLayout container, TextView badgeText, TextView countText, TextView timeText, TextView actionText) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.container = container;
        this.badgeText = badgeText;
        this.countText = countText;
        this.timeText = timeText;
        this.actionText = actionText;
    }
}
