/*
 * Holds the row's two views as final fields, and the category item as a plain mutable field that
 * callers replace for each row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.message.CategoryItem;

/**
 * Base of a received sticker row (chat_item_receiver_sticker, UserIconBinding): the sticker and
 * the sender's avatar, bound from the sticker's category item. Written from its subclass and from
 * ReceiverStickerProvider, which clicks the avatar and long-presses the sticker.
 */
public abstract class ReceiverStickerBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RoundedImageView avatar;
    /**
     * Not final and not set by the constructor, so it stays null until a caller assigns a category
     * item.
     */
    public CategoryItem category;

    /**
     * Unlike the other bases here, this constructor takes the binding component last.
     */
    public ReceiverStickerBinding(View root, ImageView icon, RoundedImageView avatar, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.icon = icon;
        this.avatar = avatar;
    }
}
