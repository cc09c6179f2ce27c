/*
 * Binds a header layout to BannerBinding: a web view, a swipe-to-refresh container, a progress bar
 * and an empty view. mapBindings fills nine slots from the FrameLayout root using viewIds, and the
 * private constructor casts them in the superclass's parameter order. Afterwards only the dirty
 * flag changes: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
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
import com.galtavik.happy.module.chat.header.ActivityViewHeader;
import com.galtavik.happy.ui.widgets.EmptyView;

public final class GameHeaderBinding extends BannerBinding {

    /**
     * Eight ids at slots 1 to 8, plus the root at slot 0, give the count of 9 in the public
     * constructor.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.head_view, 1);
        viewIds.put(R.id.header, 2);
        viewIds.put(R.id.refresh, 3);
        viewIds.put(R.id.view_root, 4);
        viewIds.put(R.id.game_view, 5);
        viewIds.put(R.id.empty_head_view, 6);
        viewIds.put(R.id.progress_bar, 7);
        viewIds.put(R.id.view_empty, 8);
    }

    public GameHeaderBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                null, viewIds));
    }

    /**
     * Slots reach super in the order 6, 5, 1, 2, 7, 3, 8, 4. Each cast must match the widget type
     * of the view whose id maps to that slot. If viewIds is reordered without updating the casts,
     * construction fails with a ClassCastException.
     */
    private GameHeaderBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (Space) bindings[6],
                (WebView) bindings[5],
                (Space) bindings[1],
                (ActivityViewHeader) bindings[2],
                (ProgressBar) bindings[7],
                (ImageView) bindings[3],
                (EmptyView) bindings[8],
                (SwipeRefreshLayout) bindings[4]);

        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
