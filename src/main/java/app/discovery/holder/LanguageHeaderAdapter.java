/*
 * Data-binding list item that renders a TypefaceBundle in the language header layout. It attaches
 * a CardClickListener for the bundle and picks the text typeface from the bundle's load state.
 */
package app.discovery.holder;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.chat.entry.CardClickListener;
import app.databinding.LanguageHeaderBinding;

import chat.user.TypefaceBundle;

import ui.callback.ItemClickListener;

import com.galtavik.happy.R;

public final class LanguageHeaderAdapter extends BaseBindingItem<TypefaceBundle, LanguageHeaderBinding> {

    public final ItemClickListener adapter;

    public LanguageHeaderAdapter(ItemClickListener listener) {
        this.adapter = listener;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_language_header;
    }

    // Binding variable id of the bound item
    @Override
    public final int getVariableId() {
        return 40;
    }

    @Override
    public final void bind(BindingViewHolder<LanguageHeaderBinding> holder, TypefaceBundle item) {
        super.bind(holder, item);
        LanguageHeaderBinding binding = holder.binding;
        binding.setVariable(54, new CardClickListener(2, this, item));

        //typeface
        if (item.loaded) {
            // Bold once the bundle reports loaded, regular until then.
            binding.textView.setTypeface(item.boldTypeface);
        } else {
            binding.textView.setTypeface(item.regularTypeface);
        }
    }

    @Override
    public final long getItemId(TypefaceBundle item) {
        // The stable id comes from the font path's hash, so bundles with the same path share an
        // id, and fontPath must be non-null.
        return item.fontPath.hashCode();
    }
}
