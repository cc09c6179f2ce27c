/*
 * Binds the dialog that moves the user to the new app: twelve views are mapped into slots and
 * passed to the base class, and two values, a message and a loading flag, drive them. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings snapshots and
 * clears the bits, then updates only the views whose bits are set. Bit 1 is the message, bit 2 is
 * loading and bit 4 is a full refresh from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;

/**
 * Binding of migrate_dialog, the dialog that moves the user to the new app: the message is the
 * new app's description, loading shows the progress bar.
 */
public final class MigrateDialogBinding extends ProgressBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 before the first pass, so every mask in executeBindings matches and both views update.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.tv_detail, 4);
        sViewsWithIds.put(R.id.progress_loading, 5);
        sViewsWithIds.put(R.id.layout_install, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.progress_install, 8);
        sViewsWithIds.put(R.id.layout_open, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
        sViewsWithIds.put(R.id.tv_count, 11);
        sViewsWithIds.put(R.id.tv_hint, 12);
    }

    public MigrateDialogBinding(View root, DataBindingComponent bindingComponent) {
        // Thirteen slots: the root layout at 0 and the twelve mapped views at 1 to 12.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MigrateDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slot indexes follow the base constructor's parameter order, not slot order; for
        // example slot 11 goes first.
        super(bindingComponent, root, (TextView) bindings[11], (ImageView) bindings[1], (TextView) bindings[2],
                (RelativeLayout) bindings[6], (TextView) bindings[4], (ProgressBar) bindings[5],
                (RelativeLayout) bindings[9], (TextView) bindings[7], (ProgressBar) bindings[8],
                (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view.
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit, covered by both masks: 4 & 5 = 4 and 4 & 6 = 4, so
            // both views update.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setMessage(String message) {
        // Stored before the bit is raised, so the pass the bit triggers reads the new text.
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            // Only bit 2 is set; after setLoading alone, 2 & 5 = 0, so the message text is not
            // rewritten.
            mDirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock together, so a setter called mid-pass
            // raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 5 is message or full refresh; after setMessage alone, 1 & 5 = 1 and 1 & 6 = 0, so
        // only the text updates.
        if ((dirtyFlags & 5) != 0) {
            detailView.setText(mMessage);
        }
        if ((dirtyFlags & 6) != 0) {
            // false uses GONE, so the bar takes no space instead of just hiding.
            loadingBar.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both values come only through their setters; no variable id is accepted.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the dialog dirty.
        return false;
    }
}
