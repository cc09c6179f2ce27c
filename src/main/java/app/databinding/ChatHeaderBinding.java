/*
 * Binds the chat header layout to the views of GameHeaderBindingBase. The public constructor has
 * ViewDataBinding.mapBindings walk the root into an eight-slot array. The private constructor
 * casts those slots into the base class's head views, web view, header, progress bar, empty view
 * and swipe-refresh layout. No variables or observable fields are bound, so this class sets the
 * dirty flag only to the invalidation bit or to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.HeadView;

public final class ChatHeaderBinding extends GameHeaderBindingBase {

    /**
     * Maps layout view ids to slots in the bindings array. Slot 0 is the root FrameLayout, so
     * numbering starts at 1, and the size 8 passed to mapBindings is one more than the highest
     * slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.view_root, 3);
        sViewsWithIds.put(R.id.game_view, 4);
        sViewsWithIds.put(R.id.empty_head_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.view_empty, 7);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1 before
     * any pass runs.
     */
    public long dirtyFlags = -1L;

    public ChatHeaderBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ChatHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 5 is the empty head view, 4 the web view,
        // 1 the head view, 2 the header, 6 the progress bar, 7 the empty view and 3 the
        // swipe-refresh layout.
        super(bindingComponent, root, (HeadView) bindings[5],
                (WebView) bindings[4], (HeadView) bindings[1],
                (MessageChatHeader) bindings[2], (ProgressBar) bindings[6],
                (EmptyView) bindings[7], (SwipeRefreshLayout) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding tag, so it can be found
        // again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so the first pass is requested only after the base fields and the root tag
        // are in place.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means a requested pass has not yet run; this layout has no included
            // bindings to ask as well.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n0(
            int localFieldId, int fieldId, Object object) {
        // No fields are observed, so no change notification marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because no variables or expressions feed these
            // views.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled while storing nothing, so setting a variable here
        // changes no view.
        return true;
    }
}
