/*
 * Binds a web game page whose only dynamic part is the click handler on one button. The
 * constructor maps nine slots: the root and seven views go to the base class, and slot 6 is mapped
 * but not kept. setClickHandler or setVariable id 54 stores the handler and marks bit 0x1, and
 * invalidateAll marks 0x2. executeBindings puts the current handler on the button whenever either
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.EmptyView;

public final class GameWebBinding extends WebPageBinding  {

    /**
     * Layout ids for slots 2 to 8; slot 1, the button, is found by its binding tag instead, and
     * that tag is cleared in the constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.head_view, 2);
        viewIds.put(R.id.web_layout, 3);
        viewIds.put(R.id.view_root, 4);
        viewIds.put(R.id.game_view, 5);
        viewIds.put(R.id.empty_head_view, 6);
        viewIds.put(R.id.progress_bar, 7);
        viewIds.put(R.id.view_empty, 8);
    }

    public GameWebBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }
    private GameWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[1]
            , (WebView) bindings[5]
            , (Space) bindings[2]
            , (ProgressBar) bindings[7]
            , (EmptyView) bindings[8]
            , (SwipeRefreshLayout) bindings[4]
            , (LinearLayout) bindings[3]
            );
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 0x1 means the handler changed and 0x2 means a full invalidation; -1 keeps
     * hasPendingBindings true until the first bind.
     */
    public long dirtyFlags = -1L;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
        if (54 == variableId) {
            // A value that is not a View.OnClickListener fails the cast; any id other than 54
            // returns false.
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickHandler(View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.mClickHandler;
        // Either bit reapplies the stored handler; a null handler removes any listener from the
        // button.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(clickHandler);
        }
    }

}
