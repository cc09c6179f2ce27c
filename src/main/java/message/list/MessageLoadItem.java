/*
 * A list row that supplies only its layout, item_message_load, and binding variable id 0 to
 * BaseBindingItem.
 */
package message.list;

import app.binding.BaseBindingItem;

import app.databinding.SingleViewBinding2;

import com.galtavik.happy.R;

public final class MessageLoadItem extends BaseBindingItem<Object, SingleViewBinding2> {

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_message_load;
    }
}
