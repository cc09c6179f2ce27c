/*
 * Binds a PaymentOption to an avatar-and-text row. It draws the icon at 30dp square, sets the
 * label when it is non-empty and mirrors selected onto the row's root. Clicks go through
 * ViewClickListener type 0 to itemClickListener.
 */
package com.galtavik.happy.module.billing.ui.intent;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.databinding.AvatarTextBinding2;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.DisplayUtils;

public final class UpiItemBinder extends BaseBindingItem<PaymentOption, AvatarTextBinding2> {

    public final ItemClickListener2<PaymentOption> itemClickListener;

    public UpiItemBinder(ItemClickListener2<PaymentOption> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.upi_item_select_layout;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void bindItem(BindingViewHolder<AvatarTextBinding2> holder, PaymentOption item) {
        super.bindItem(holder, item);

        Drawable drawable = item.icon;
        final AvatarTextBinding2 binding = holder.binding;
        // A null icon or an empty label leaves the view's current image or text unchanged.
        if (drawable != null) {
            final RoundedImageView imageView = binding.avatar;
            // dpToPx converts the 30dp edge to pixels for the drawable's bounds.
            drawable.setBounds(new Rect(0, 0, DisplayUtils.dpToPx(30), DisplayUtils.dpToPx(30)));
            imageView.setImageDrawable(drawable);
        }

        if (!TextUtils.isEmpty(item.label)) {
            binding.textView.setText(item.label);
        }

        binding.getRoot().setSelected(item.selected);
        // Type 0 tells ViewClickListener to pass item to this binder's itemClickListener.
        binding.getRoot().setOnClickListener(new ViewClickListener(0,this, item));
    }
}
