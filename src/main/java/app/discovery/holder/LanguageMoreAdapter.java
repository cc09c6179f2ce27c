/*
 * Data-binding list item that renders a TypefacePair in the language "more" layout. It attaches a
 * MoreClickListener for the pair and switches the text between bold and regular typefaces by load
 * state.
 */
package app.discovery.holder;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.chat.entry.MoreClickListener;
import app.databinding.FrameTextBinding;

import chat.user.TypefacePair;

import ui.callback.ItemClickListener;

import com.galtavik.happy.R;

public final class LanguageMoreAdapter extends BaseBindingItem<TypefacePair, FrameTextBinding> {

    public final ItemClickListener adapter;

    public LanguageMoreAdapter(ItemClickListener listener) {
        this.adapter = listener;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_language_more;
    }

    // Binding variable id of the bound item
    @Override
    public final int getVariableId() {
        return 40;
    }

    @Override
    public final void bind(BindingViewHolder<FrameTextBinding> holder, TypefacePair item) {
        super.bind(holder, item);
        FrameTextBinding binding = holder.binding;
        binding.setVariable(54, new MoreClickListener(2, this, item));

        //typeface
        if (item.loaded) {
            // Bold once the pair reports loaded, regular until then.
            binding.textView.setTypeface(item.boldTypeface);
        } else {
            binding.textView.setTypeface(item.regularTypeface);
        }
    }

    @Override
    public final long getItemId(TypefacePair item) {
        // Every item returns the same fixed id whatever its content, unlike the header item's
        // path-based id.
        return 3357525;
    }
}
