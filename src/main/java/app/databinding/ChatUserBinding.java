/*
 * Shows one chat message: an avatar loaded from AppHelper.getProfileAvatarUrl(), the message text,
 * a translated line, and a progress bar while translation runs. setVariable with id 69 stores a
 * MessageInfo and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings snapshots and
 * clears the bits, reads text, translatedText and translateState from the item, and rewrites the
 * texts and visibilities when either bit is set. It reloads the avatar only on bit 2.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import app.view.TextViewUtils;
import app.common.AppHelper;
import app.message.MessageInfo;
import app.message.TranslateState;

public final class ChatUserBinding extends AvatarProgressBinding {
    public long dirtyFlags = -1L;
    
    public ChatUserBinding(final View view, final DataBindingComponent component) {
        // Passes no id map, so all five slots come from the binding tags in the layout.
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    // Receives the views that the public constructor mapped once.
    private ChatUserBinding(final View view, final DataBindingComponent component, final Object[] bindings) {
        super(component, view, (RoundedImageView) bindings[1], (ProgressBar) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.avatarView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.nameView.setTag(null);
        this.countView.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The item is read after the lock is released. A setVariable during this pass sets bit 1
        // again and requests another pass.
        MessageInfo itemInfo = this.itemInfo;
        String text = null;
        Object state = null;
        int visibility = 0;
        // Nonzero for a new item (bit 1) or after invalidateAll (bit 2). When both bits are clear,
        // the text branch is skipped and the views keep their values.
        long itemChanged = dirtyFlags & 3L;
        String translatedText;
        int translatedVisibility;
        if (itemChanged != 0L) {
            String translation;
            if (itemInfo != null) {
                translation = itemInfo.translatedText;
                TranslateState translateState = itemInfo.translateState;
                text = itemInfo.text;
                state = translateState;
                translatedText = translation;
            }
            else {
                // A null item clears both texts. With the state still null, the progress bar is
                // hidden, and the empty translation hides the translated line as well.
                translation = null;
                translatedText = null;
                text = null;
            }
            int translating;
            // Any state other than Translating, null included, counts as not translating.
            if (state == TranslateState.Translating) {
                translating = 1;
            }
            else {
                translating = 0;
            }
            boolean empty = TextUtils.isEmpty(translation);
            if (itemChanged != 0L) {
                dirtyFlags |= translating != 0 ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= empty ? 32L : 16L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so Translating shows the progress bar and any
            // other state hides it.
            int progressVisibility = translating != 0 ? 0 : 8;
            // For example, translatedText "hola" keeps 0 and the line shows, while null or ""
            // gives 8 and hides it.
            if (empty) {
                visibility = 8;
            }
            translatedVisibility = visibility;
            visibility = progressVisibility;
            state = text;
        }
        else {
            translatedText = null;
            translatedVisibility = 0;
        }
        // Only invalidateAll sets bit 2, so a new item alone does not reload the avatar, and the
        // URL never depends on the item.
        if ((2L & dirtyFlags) != 0L) {
            ImageBindingAdapter.loadCircleImage(this.avatarView, AppHelper.getProfileAvatarUrl());
        }
        // For example, an item with text "hi", translatedText "hola" and a state other than
        // Translating leaves the progress bar GONE, nameView showing "hi", and countView showing
        // "hola" VISIBLE.
        if ((dirtyFlags & 3L) != 0L) {
            this.progressBar.setVisibility(visibility);
            TextViewUtils.setTextIfChanged(this.nameView, text);
            TextViewUtils.setTextIfChanged(this.countView, translatedText);
            this.countView.setVisibility(translatedVisibility);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 2, which still makes the next pass rewrite every
            // view, avatar included.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean handled;
        // 69 is the item's variable id; notifyPropertyChanged reports the change under the same
        // id.
        if (69 == variableId) {
            this.itemInfo = (MessageInfo) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(69);
            this.requestRebind();
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }
}
