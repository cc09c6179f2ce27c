package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.chat.message.MessageItem;

/**
 * Base for message rows with an avatar, an image and a send state; it has no observed fields.
 */
public abstract class MessageStateBinding extends ViewDataBinding  {

    public String text;
    public MessageItem message;
    public final RoundedImageView avatar;
    public final MultiLayerImageView image;
    public final SendStateView sendState;

    public MessageStateBinding(Object bindingComponent, View root_
        , SendStateView sendState, MultiLayerImageView image, RoundedImageView avatar) {
        super(0, root_, bindingComponent);
        this.avatar = avatar;
        this.image = image;
        this.sendState = sendState;
    }

    /**
     * Subclasses store the text and rebind the view that shows it.
     */
    public abstract void setText(String text);
}
