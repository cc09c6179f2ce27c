/*
 * Binds one click listener onto a ChatEntryView inside a ConstraintLayout root. setClickListener
 * stores the listener and marks dirty bit 1, d0 marks bit 2 for a full pass, and e applies the
 * listener when either bit is set and clears all bits. mDirtyFlags is only read and written under
 * the binding's own lock, so a bit set while e runs is kept for the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.databinding.TagKeys;

import com.galtavik.happy.module.activities.view.ChatEntryView;

public final class ChatEntryBinding3 extends ChatEntryBinding2 {
    public long mDirtyFlags;

    public ChatEntryBinding3(View root, DataBindingComponent bindingComponent) {
        // The array handed on is read below as index 0, the root layout, and index 1, the entry
        // view; no includes and no id map are given.
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 2, null, null));
    }

    private ChatEntryBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ChatEntryView) bindings[1], (ConstraintLayout) bindings[0]);
        // Starts with every bit set; d0 at the end of the constructor overwrites this with bit 2
        // alone.
        this.mDirtyFlags = -1L;
        this.entryView.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under TagKeys.dataBinding, so code holding only the
        // root can get it back with getTag on the same key.
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0(int variableId, Object variable) {
        // Only variable id 54 is accepted; any other id returns false and leaves the listener
        // unchanged, and a value that is not an OnClickListener fails the cast.
        if (54 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override // ChatEntryBinding2
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 3 covers bit 1 (listener set) and bit 2 (full pass); for example, flags 2 right
        // after construction still push the current listener onto the view, even when it is null.
        if ((dirtyFlags & 3) != 0) {
            this.entryView.setOnClickListener(onClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
