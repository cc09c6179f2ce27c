/*
 * Shows the text of a DateDividerMessage in a single TextView inside a FrameLayout. setVariable
 * with id 46 stores the message and sets bit 0x1, invalidateAll sets 0x2, and executeBindings,
 * which takes and clears the bits under the lock, copies the message's text into the view whenever
 * either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.message.DateDividerMessage;
import app.view.TextViewUtils;

public final class SingleTextBinding8 extends BaseThumbItemBinding {

    public final android.widget.TextView textView;

    /**
     * mapBindings fills two slots: 0 is the FrameLayout root and 1 the TextView; both tags are
     * cleared before the binding is stored on root.
     */
    public SingleTextBinding8(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private SingleTextBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 46 is accepted; another id returns false and leaves state alone. A value
            // that is not a DateDividerMessage throws ClassCastException, while null is stored and
            // later yields null text.
            if (46 == variableId) {
                this.dateDividerMessage = (DateDividerMessage) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(46);
                requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateDividerMessageText = null;
            DateDividerMessage dateDividerMessage = (DateDividerMessage) this.dateDividerMessage;

            // Mask 0x3 covers both the message bit and the invalidateAll bit; a null message gives
            // null text instead of a dereference.
            if ((dirtyFlags & 0x3L) != 0) {
                    // read dateDividerMessage != null ? dateDividerMessage.text : null
                    dateDividerMessageText = (dateDividerMessage != null) ? dateDividerMessage.text : null;
            }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewUtils.setTextIfChanged(this.textView, dateDividerMessageText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
