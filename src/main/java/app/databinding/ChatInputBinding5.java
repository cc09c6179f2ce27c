/*
 * Holds the chat input row's views, from the SMS countdown to the gift button, for a subclass of
 * SmsLoginBinding, and binds no variables. The static id map gives each view an index in the
 * bindings array, the private constructor hands those views to the superclass, and d0, Y and e
 * only set, report and clear one dirty bit. Because e clears the flags without touching any view,
 * a binding pass changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.SMSCountDownView;
import com.galtavik.happy.utility.SwitchButton;

public final class ChatInputBinding5 extends SmsLoginBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Index 0 is the root LinearLayout and is not listed; ids take indexes 1 to 12, matching
        // the casts in the constructor, where only index 2 has no field.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sms_count_down_view, 1);
        sViewsWithIds.put(R.id.message_control, 2);
        sViewsWithIds.put(R.id.ic_divide, 3);
        sViewsWithIds.put(R.id.toggle_btn, 4);
        sViewsWithIds.put(R.id.edit_text, 5);
        sViewsWithIds.put(R.id.send, 6);
        sViewsWithIds.put(R.id.talk, 7);
        sViewsWithIds.put(R.id.voice, 8);
        sViewsWithIds.put(R.id.keyboard, 9);
        sViewsWithIds.put(R.id.sticker, 10);
        sViewsWithIds.put(R.id.picture, 11);
        sViewsWithIds.put(R.id.gift, 12);
    }

    public ChatInputBinding5(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ChatInputBinding5(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Superclass order is not index order: edit text 5, gift 12, divider 3, keyboard 9,
        // picture 11, send 6, countdown 1, sticker 10, talk 7, toggle 4, voice 8.
        super(bindingComponent, root, (EditText) bindings[5], (ImageButton) bindings[12], (ImageView) bindings[3], (ImageButton) bindings[9], (ImageButton) bindings[11], (ImageButton) bindings[6], (SMSCountDownView) bindings[1], (ImageButton) bindings[10], (TextView) bindings[7], (SwitchButton) bindings[4], (ImageButton) bindings[8]);
        this.mDirtyFlags = -1L;
        // the message control view has no field and is only type-checked
        LinearLayout messageControl = (LinearLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        // Replaces the -1 set above with the single bit 1.
        d0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
        // Returns true for any variable id but stores nothing and marks no flag.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        // No view depends on a variable, so a pass only clears the pending bit that Y reports.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
