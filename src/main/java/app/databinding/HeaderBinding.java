/*
 * Binds a header screen made of eight id-mapped views under a root FrameLayout, with no variables
 * or observed fields. mapBindings fills nine slots, and the constructor passes slots 1 to 8 to the
 * superclass in its own parameter order. invalidateAll sets the single dirty bit, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.EmptyView;

import app.databinding.TagKeys;

public final class HeaderBinding extends AbstractHeaderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index is the slot the constructor casts: 1 and 6 are Space views, 5 the WebView, 2
        // the chat header, 7 the progress bar, 3 an ImageView, 8 the empty view and 4 the
        // SwipeRefreshLayout.
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.view_root, 4);
        sViewsWithIds.put(R.id.game_view, 5);
        sViewsWithIds.put(R.id.empty_head_view, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.view_empty, 8);
    }

    public long mDirtyFlags = -1L;

    public HeaderBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private HeaderBinding(View root, DataBindingComponent bindingComponent, Object[] binding) {
        super(bindingComponent, root,
                (Space) binding[6], (WebView) binding[5], (Space) binding[1],
                (MessageChatHeader) binding[2], (ProgressBar) binding[7],
                (ImageView) binding[3],
                (EmptyView) binding[8],
                (SwipeRefreshLayout) binding[4]);


        ((FrameLayout) binding[0]).setTag(null);
        // Registers this binding on the root view, after the root FrameLayout's tag has been
        // cleared.
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
            // False once executeBindings has cleared the flag.
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id as handled.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

}
