/*
 * Binds a message row's avatar and sender name from a LinearLayout at slot 0, a RoundedImageView
 * at slot 1 and a TextView at slot 2. Setting variable 69 stores a MessageInfo in the inherited
 * tag field and marks bit 0x1, while invalidateAll marks bit 0x2. executeBindings snapshots and
 * clears those bits. It reloads the current user's avatar only on 0x2 and refreshes the name text
 * on either bit.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.TagKeys;

import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import app.common.AppHelper;
import app.message.MessageInfo;
import app.view.TextViewUtils;

public final class AvatarBinding5 extends ImageTextBinding4 {

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    public AvatarBinding5(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private AvatarBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
        );
        ((RoundedImageView) this.imageView).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setVariable that arrives while binding runs sets its
            // bit again and gets its own pass.
            mDirtyFlags = 0;
        }

        java.lang.String tagTalkerDiff = null;
        MessageInfo tag = (MessageInfo) this.tag;

        // Example: after setVariable(69, info) only 0x1 is set, so this branch reads the sender
        // name and the avatar branch below is skipped. A null tag leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tag != null) {
                // read tag.talkerName
                tagTalkerDiff = tag.senderName;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ImageBindingAdapter.loadCircleImage((RoundedImageView) this.imageView, AppHelper.getCurrentUserAvatar());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewUtils.setTextIfChanged(this.textView, tagTalkerDiff);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 69 :
                this.tag = (MessageInfo) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(69);
                super.requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
