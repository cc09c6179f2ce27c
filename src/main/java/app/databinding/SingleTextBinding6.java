/*
 * Writes one string into one TextView. A p0 call with variable id 38 stores the value in the
 * inherited second field and sets bit 0, and d0 sets bit 1. When either bit is set, e copies
 * second into first through TextViewUtils.setTextIfChanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.view.TextViewUtils;

public final class SingleTextBinding6 extends ViewPairBinding {

    public long mDirtyFlags = -1;

    public SingleTextBinding6(View view, DataBindingComponent bindingComponent) {
        // The array has one slot, the root, which is the TextView itself and becomes first.
        super(bindingComponent, view, (TextView) ViewDataBinding.i0(bindingComponent, view, 1, null, null)[0]);
        this.first.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean Y() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized(this) {
            // Bit 1 stands for a full refresh, apart from the variable bit that p0 sets.
            this.mDirtyFlags = 2L;
        }

        this.o0();
    }

    @Override
    public final void e() {
        String text;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // second is read as a String, so any other type stored there throws ClassCastException
        // here.
        text = (String) this.second;
        // Mask 3 matches after d0 (flags 2) or after a p0 call for id 38 (flags 1).
        if ((dirtyFlags & 3L) != 0L) {
            TextViewUtils.setTextIfChanged((TextView) this.first, text);
        }

    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        boolean handled = false;
        if (38 == variableId) {
            // Stored before the bit is set, so the next e reads it; any other id returns false.
            this.second = (String) variable;
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }

            this.notifyPropertyChanged(38);
            this.o0();
            handled = true;
        }

        return handled;
    }
}
