/*
 * Maps the chat input bar's eleven id-tagged views, such as the edit text, the send, voice and
 * sticker buttons, the progress bar and the toggle switch, into a twelve-slot array. It hands
 * them, with the root layout, to SettingsBinding. No values are bound: invalidateAll sets bit 1
 * and requests a rebind, and executeBindings just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.SwitchButton;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;


public final class ChatInputBinding extends SettingsBinding {
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggle_btn, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.send, 3);
        sViewsWithIds.put(R.id.talk, 4);
        sViewsWithIds.put(R.id.voice, 5);
        sViewsWithIds.put(R.id.keyboard, 6);
        sViewsWithIds.put(R.id.sticker, 7);
        sViewsWithIds.put(R.id.video, 8);
        sViewsWithIds.put(R.id.progress_loading, 9);
        sViewsWithIds.put(R.id.picture, 10);
        sViewsWithIds.put(R.id.gift, 11);
    }

    public ChatInputBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    private ChatInputBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 0, the root,
        // becomes the layout field, and slot 11, the gift button, is passed second.
        super(bindingComponent, view, (EditText)bindings[2], (ImageButton)bindings[11], (ImageButton)bindings[6], (LinearLayout)bindings[0], (ImageButton)bindings[10], (CircularProgressBar)bindings[9], (ImageButton)bindings[3], (ImageButton)bindings[7], (TextView)bindings[4], (SwitchButton)bindings[1], (ImageButton)bindings[8], (ImageButton)bindings[5]);
                // Starts with every bit set; invalidateAll then narrows it to bit 1.
                mDirtyFlags = -1L;

        this.layout.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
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
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
