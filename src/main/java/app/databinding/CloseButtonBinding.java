/*
 * Binds a frame with one image button to three variables held in ToggleFrameBaseBinding: mode,
 * enabled and state. p0 dispatches ids 66, 36 and 64. Each path stores the value, sets its own
 * dirty bit (1, 2 or 4), notifies and calls o0. e then snapshots and clears the flags and applies
 * only the parts whose bits are set. d0 sets bit 8, which every mask in e includes, so the first
 * pass writes the container height, the button size and the image together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.support.mvvm.bindingadapter.ImageViewBindingAdapter;
import com.galtavik.happy.support.mvvm.bindingadapter.ViewBindingAdapter;

public final class CloseButtonBinding extends ToggleFrameBaseBinding {
    /**
     * Bits: 1 is mode, 2 is enabled, 4 is state and 8 is a full rebind. -1 marks everything
     * pending until d0 runs.
     */
    public long mDirtyFlags = -1;
    public final AppCompatImageButton closeButton;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int index, int localFieldId, Object obj) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0(int variableId, Object variable) {
        // Mode is set inline here rather than through a setter, but it follows the same steps:
        // store, mark bit 1, notify id 66, call o0.
        if (66 == variableId) {
            this.mode = (Integer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(66);
            o0();
        } else if (36 == variableId) {
            setEnabled(((Boolean) variable).booleanValue());
        } else if (64 != variableId) {
            return false;
        } else {
            setState(((Integer) variable).intValue());
        }
        return true;
    }

    // The layout's views are collected once and handed to the private constructor.
    public CloseButtonBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 2, null, null));
    }

    private CloseButtonBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[0]);
        this.container.setTag(null);
        this.closeButton = (AppCompatImageButton) bindings[1];
        this.closeButton.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        long dirtyFlags;
        int i;
        synchronized (this) {
            // Flags are copied and reset under the lock. A setter that runs during the pass then
            // marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int i2 = this.mode;
        boolean z = this.enabled;
        int i3 = this.state;
        long dirtyFlags2 = dirtyFlags;
        int i4 = 0;
        // Container height follows enabled: -2 when true and -1 when false, the platform's
        // WRAP_CONTENT and MATCH_PARENT values.
        if ((dirtyFlags & 10) != 0) {
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags2 = z ? dirtyFlags2 | 32 : dirtyFlags2 | 16;
            }
            i = z ? -2 : -1;
        } else {
            i = 0;
        }
        boolean z2 = (dirtyFlags & 12) != 0;
        if ((13 & dirtyFlags2) != 0) {
            i4 = i2;
        }
        long dirtyFlags3 = dirtyFlags2;
        if ((10 & dirtyFlags2) != 0) {
            ViewBindingAdapter.setLayoutHeight(this.container, i);
        }
        // Example: after setState(48), only bit 4 is set. The container height and the image are
        // skipped, and the button gets a height and width of 48.
        if (z2) {
            // One state value sets both height and width, so the button stays square.
            ViewBindingAdapter.setLayoutHeight(this.closeButton, i3);
            ViewBindingAdapter.setLayoutWidth(this.closeButton, i3);
        }
        // The image is reloaded only for a mode change or a full rebind (mask 9), using the mode
        // value as its argument.
        if ((dirtyFlags3 & 9) != 0) {
            ImageViewBindingAdapter.setIamge(this.closeButton, i4);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        synchronized (this) {
            // Bit 8 alone is enough for a full pass, because each mask in e (9, 10 and 12)
            // includes it.
            this.mDirtyFlags = 8L;
        }
        o0();
    }

    @Override // app.databinding.ToggleFrameBaseBinding
    public final void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        o0();
    }

    @Override // app.databinding.ToggleFrameBaseBinding
    public final void setState(int State) {
        this.state = State;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(64);
        o0();
    }
}
