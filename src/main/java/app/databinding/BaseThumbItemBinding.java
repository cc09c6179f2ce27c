/*
 * An abstract data-binding base with one optional thumbnail. Its two constructors differ only in
 * argument order, and the shorter one passes a null thumbnail.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.message.DateDividerMessage;

/**
 * Base of a binding with one thumbnail image and no variables; also the base of the chat list's
 * date divider (item_message_divice, DeviceMessageItem), whose binding keeps its text view itself.
 */
public abstract class BaseThumbItemBinding extends ViewDataBinding {
    /**
     * Null when the binding was built through the two-argument constructor, so readers must check
     * it before use.
     */
    public final ImageView ivThumb;
    /** The date divider bound under variable 46. */
    public DateDividerMessage dateDividerMessage;

    public BaseThumbItemBinding(Object bindingComponent, View root, ImageView ivThumb) {
        super(0, root, bindingComponent);
        this.ivThumb = ivThumb;
    }

    /**
     * Takes the root first and the component second, and forwards with a null thumbnail.
     */
    public BaseThumbItemBinding(View root, Object bindingComponent) {
        this(bindingComponent, root, null);
    }
}
