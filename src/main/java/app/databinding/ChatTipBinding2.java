/*
 * Binds a chat tip row that holds one click listener and applies it to the root layout when e()
 * runs. Setting the listener, through setClickListener or through p0, sets a dirty bit and calls
 * o0. e() then takes and clears the flags under the lock and attaches the listener. The
 * constructor path fills the view slots, tags the root view with this binding and starts from a
 * full-rebind flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.activities.view.ChatEntryView;

import app.databinding.TagKeys;

public final class ChatTipBinding2 extends EntryBindingB {

    /**
     * Slot indices here must match the casts in the private constructor: chat_tip_root is slot 2
     * (FrameLayout) and chat_tip is slot 3 (TextView).
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 0: clickListener, bit 1: full rebind
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.chat_tip_root, 2);
        sViewsWithIds.put(R.id.chat_tip, 3);
    }

    public ChatTipBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Asks i0 for 4 slots, indices 0 to 3, which covers the highest index the private
        // constructor reads.
        this(bindingComponent, view, ViewDataBinding.i0(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ChatTipBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ChatEntryView) bindings[1], (TextView) bindings[3],
                (FrameLayout) bindings[2], (ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        this.tipText.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            // Overwrites the all-ones starting value with only the full-rebind bit, so the next
            // e() treats every part as changed.
            this.dirtyFlags = 0x2L;
        }
        o0();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.clickListener;
        // 0x3 means bit 0 or bit 1 is set. After d0() the flags are 0x2, which passes, so the
        // current listener is set on the root even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final boolean p0(int variableId, Object iVariable) {
        boolean variableSet;
        // 54 is the id used for the click listener; any other id returns false so the caller knows
        // this binding did not take it.
        if (54 == variableId) {
            setClickListener((View.OnClickListener) iVariable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.o0();
    }
}
