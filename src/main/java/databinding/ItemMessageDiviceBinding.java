package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.databinding.BaseThumbItemBinding;
import com.galtavik.happy.R;

/** Binding of layout/item_message_divice, the date divider of the chat list: its thumbnail only. */
public final class ItemMessageDiviceBinding extends BaseThumbItemBinding {
    public ItemMessageDiviceBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, (ImageView) root.findViewById(R.id.iv_thumb));
        root.setTag(null);
        setRootTag(root);
    }
}
