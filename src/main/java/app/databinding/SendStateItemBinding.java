/*
 * Binds a message item. A message object supplies the icon URL, and a content string is loaded as
 * a circular avatar. Each setter raises its own dirty bit and requests a rebind. executeBindings
 * then reloads only the image whose bit, or the full-rebind bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import app.databinding.TagKeys;
import app.message.CategoryItem;

public final class SendStateItemBinding extends MessageBubbleBinding {
   
    public static final SparseIntArray viewIds;
    // bit 0: message, bit 1: content, bit 2: full rebind
    public long dirtyFlags;

    
    static {
        viewIds = new SparseIntArray();
        // Only send_state is located by id; the root, icon and avatar in slots 0 to 2 are filled
        // by mapBindings from the layout's binding tags.
        SendStateItemBinding.viewIds.put(R.id.send_state, 3);
    }
    
    public SendStateItemBinding(final View view, final DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, SendStateItemBinding.viewIds));
    }
    
    private SendStateItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (SendStateView)array[3], (ImageView)array[1], (RoundedImageView)array[2]);
        this.dirtyFlags = -1L;
        ((FrameLayout)array[0]).setTag((Object)null);
        this.icon.setTag((Object)null);
        this.avatar.setTag((Object)null);
        view.setTag(TagKeys.dataBinding, (Object)this);
        this.invalidateAll();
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
            // Bit 2 is in both the 0x5 and 0x6 masks, so a full rebind reloads icon and avatar.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CategoryItem message = this.message;
        final String content = this.content;
        // 0x5 means message or full rebind. Example: setContent alone leaves 0x2, so 0x2 & 0x5 is
        // zero and only the avatar is reloaded.
        final long messageFlags = dirtyFlags & 0x5L;
        String iconUrl = null;
        if (messageFlags != 0L) {
            // A null message passes a null URL to loadCategoryIcon rather than skipping the call.
            if (message != null) {
                iconUrl = message.iconUrl;
            }
        }
        if (messageFlags != 0L) {
            ImageBindingAdapter.loadCategoryIcon(this.icon, iconUrl);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // content is the avatar source for loadCircleImage, so setting it changes the avatar
            // image, not a text.
            ImageBindingAdapter.loadCircleImage(this.avatar, content);
        }
    }
    
    /**
     * Always false, because this binding observes no fields.
     */
    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
    
    /**
     * Variable 47 sets message inline with bit 0, and 28 goes through setContent with bit 1; any
     * other id returns false.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object message) {
        if (47 == variableId) {
            this.message = (CategoryItem)message;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(47);
            this.requestRebind();
        }
        else {
            if (28 != variableId) {
                return false;
            }
            this.setContent((String)message);
        }
        return true;
    }
    
    @Override
    public final void setContent(final String content) {
        this.content = content;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(28);
        this.requestRebind();
    }
}
