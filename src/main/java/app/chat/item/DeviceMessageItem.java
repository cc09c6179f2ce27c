/*
 * Binds a DateDividerMessage to the item_message_divice layout through the base binding item,
 * using binding variable id 46.
 */
package app.chat.item;

import app.binding.BaseBindingItem;
import app.databinding.BaseThumbItemBinding;

import app.message.DateDividerMessage;

import com.galtavik.happy.R;

public final class DeviceMessageItem extends BaseBindingItem<DateDividerMessage, BaseThumbItemBinding> {
    @Override
    public final int getLayoutRes() {
        return R.layout.item_message_divice;
    }

    @Override
    public final int getVariableId() {
        return 46;
    }
}
