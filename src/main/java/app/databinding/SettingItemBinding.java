/*
 * Adds nothing to SingleTextBinding5; it forwards its three arguments unchanged under the name the
 * settings rows use.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

/** Base of a settings row's binding (item_setting_view): its one text. */
public abstract class SettingItemBinding extends SingleTextBinding5 {

    public SettingItemBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }
}
