/*
 * Holds the views of a message row, namely an avatar, a container, original and translated texts,
 * a time text and a TranslationStateView, plus a MessageInfo for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.chat.content.adapter.TranslationStateView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.message.MessageInfo;

public abstract class TranslatableMessageBinding extends ViewDataBinding {
    /**
     * The constructor does not set it, so it is null until a caller assigns it; unlike the views
     * it is not final.
     */
    public MessageInfo viewData;
    public final RoundedImageView avatarView;
    public final LinearLayout container;
    public final TextView messageTextView;
    public final TextView translatedTextView;
    public final TextView timeView;
    public final TranslationStateView translationStateView;

    public TranslatableMessageBinding(Object _bindingComponent, View _root, LinearLayout container, TextView timeView, TextView messageTextView, TextView translatedTextView, TranslationStateView translationStateView, RoundedImageView avatarView) {
        super(0, _root, _bindingComponent);
        this.container = container;
        this.timeView = timeView;
        this.messageTextView = messageTextView;
        this.translatedTextView = translatedTextView;
        this.translationStateView = translationStateView;
        this.avatarView = avatarView;
    }

}
