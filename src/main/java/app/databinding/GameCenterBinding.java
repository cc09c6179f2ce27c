/*
 * Binds the game center screen. mapBindings fills six slots from the id table, and the web view,
 * header text, head view, empty view and swipe-refresh container go to WebViewBinding in that
 * order. No expressions are bound, so a pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.TagKeys;
import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.HeadView;

public final class GameCenterBinding extends WebViewBinding  {

    /**
     * Covers slots 1 to 5. Slot 0, the root LinearLayout, is placed without an id entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.game_center_header, 2);
        sViewsWithIds.put(R.id.view_root, 3);
        sViewsWithIds.put(R.id.game_center, 4);
        sViewsWithIds.put(R.id.view_empty, 5);
    }
    public GameCenterBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private GameCenterBinding(View view, DataBindingComponent component, Object[] bindings) {
        // The slots go in the order 4, 2, 1, 5, 3, which is the order the WebViewBinding
        // constructor takes, not the table order.
        super(component, view, (WebView) bindings[4]
            , (TextView) bindings[2]
            , (HeadView) bindings[1]
            , (EmptyView) bindings[5]
            , (SwipeRefreshLayout) bindings[3]
            );

        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        // Schedules the first pass once the tags are set up.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock; there is nothing else to refresh.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id without storing it.
        boolean variableSet = true;
            return variableSet;
    }
}
