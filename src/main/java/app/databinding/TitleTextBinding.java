/*
 * Binds one string onto a TextView inside a FrameLayout root. setText stores the value and marks
 * bit 1, d0 marks bit 2 for a full pass, and e hands the current text to
 * TextViewUtils.setTextIfChanged whenever either bit is set. No id map is used: the root is index
 * 0 and the title view is index 1.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.view.TextViewUtils;
import app.databinding.TagKeys;

public final class TitleTextBinding extends FrameTextBinding2 {
    public long mDirtyFlags;

    public TitleTextBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 2, null, null));
    }

    private TitleTextBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The FrameLayout at index 0 is both passed to the superclass and the view whose tag is
        // cleared below.
        super(bindingComponent, root, (FrameLayout) bindings[0], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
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
        // Only variable id 70 is handled; any other id returns false, and a value that is not a
        // String fails the cast.
        if (70 != variableId) {
            return false;
        }
        setText((String) variable);
        return true;
    }

    @Override // FrameTextBinding2
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(70);
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        // Mask 3 is bit 1 or bit 2; for example, flags are 2 right after construction, so the text
        // is applied even while it is still null.
        if ((dirtyFlags & 3) != 0) {
            TextViewUtils.setTextIfChanged(this.titleView, text);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
