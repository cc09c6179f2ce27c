/*
 * Wires one click listener to the dialog's left button, icon and right button. setClickHandler
 * stores the listener, sets a dirty bit and asks for a rebind; e later copies and clears the bits
 * under the lock and hands the listener to all three views. Y reports whether a pass is pending,
 * d0 forces one, and p0 routes property id 54 to the setter. By the end of the constructor, d0 has
 * already swapped the initial -1 for 0x2, so the first e still applies the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

/**
 * Binding for a dialog with two buttons and an icon that share one click handler. Bit 0x1 of
 * dirtyFlags marks a new handler and bit 0x2 is the bit set by d0.
 */
public final class DialogActionBinding2 extends DialogActionBinding {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set, so Y reports pending work and the first e call applies the
     * handler even if setClickHandler was never called.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 4 to 6 come from ids in this map. Slots 0 to 3 are the tagged views cleared below.
        // The array size of 7 passed to i0 must cover every slot.
        viewIdMap.put(R.id.root, 4);
        viewIdMap.put(R.id.title_root, 5);
        viewIdMap.put(R.id.tv_description, 6);
    }

    public DialogActionBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 7, null, viewIdMap));
    }

    private DialogActionBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 0, 4 and 5 are not passed to the base class; only the buttons, icon, title root
        // and description are kept there.
        super(bindingComponent, view, (Button) bindings[3], (ImageView) bindings[1], (Button) bindings[2], (ConstraintLayout) bindings[5], (TextView) bindings[6]);
        FrameLayout root = (FrameLayout) bindings[4];

        // Clears the plain tags on the three views that take the listener and on slot 0; only the
        // root keeps a tag, under its key.
        this.leftButton.setTag(null);
        this.iconView.setTag(null);
        this.rightButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Attaches this binding to its root view under the dataBinding tag key.
        view.setTag(TagKeys.dataBinding, this);

        // Marks the binding dirty right away so the initial state gets applied.
        d0();
    }

    /**
     * Reports only this binding's own bits, since the dialog has no included binding to ask.
     */
    @Override
    public boolean Y() {
        synchronized (this) {
            // The read is locked because the setter and d0 change dirtyFlags under the same lock.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized (this) {
            // Replaces any pending bits with 0x2 alone. Since e tests 0x3, this still reapplies
            // the handler.
            dirtyFlags = 2L;
        }
        o0();
    }

    /**
     * No local fields are observed, so a change notice for any field is always refused with false.
     */
    @Override
    public boolean n0(int localFieldId, int num2, Object o) {
        return false;
    }

    @Override
    public boolean p0(int propertyId, Object value) {
        switch (propertyId) {
            // The id 54 must match the one passed to notifyPropertyChanged in setClickHandler. Any
            // other id returns false, meaning it is not handled.
            case 54:
                setClickHandler((View.OnClickListener) value);
                return true;
        }
        return false;
    }

    @Override
    public void e() {
        long currentState;

        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a change made during e
            // is kept for the next pass.
            currentState = dirtyFlags;
            dirtyFlags = 0;
        }
        // Read after the lock is released. If setClickHandler runs between the clearing and this
        // read, this pass applies the new listener and the next pass sets the same listener again.
        View.OnClickListener clickHandler = this.clickHandler;

        // Either bit is enough. For example, 0x1 from the setter gives 1 & 3 = 1, and 0x2 from d0
        // gives 2 & 3 = 2. A null handler is passed through to all three views.
        if ((currentState & 0x3L) != 0) {
            // The same listener goes to all three views; it receives the clicked view, which is
            // how one handler can serve left, icon and right.
            this.leftButton.setOnClickListener(clickHandler);
            this.iconView.setOnClickListener(clickHandler);
            this.rightButton.setOnClickListener(clickHandler);
        }
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // The field is written before the dirty bit, so the next e call reads the new value.
        this.clickHandler = clickHandler;
        synchronized (this) {
            // The OR keeps bits already pending, so a d0 request made earlier is not lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        o0();
    }

}
