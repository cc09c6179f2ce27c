/*
 * Binds a loading screen made of a FrameLayout root, a LoadingView and a marquee view, and binds
 * no data variables. The views are mapped into three slots, and the LoadingView at slot 1 goes to
 * the base class. The root is then tagged with this binding and the flag is set. executeBindings
 * clears that flag without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.random.LoadingView;
import com.galtavik.happy.random.UpMarqueeView;

public final class MatchLoadingBinding extends LoadingViewBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 and 2 hold the two views and slot 0 is the root, which makes the three slots
        // passed to mapBindings.
        viewIds.put(R.id.loading_view_match, 1);
        viewIds.put(R.id.up_marquee_match, 2);
    }

    /**
     * Starts with all bits set, so the screen is pending before its first pass.
     */
    public long dirtyFlags = -1L;


    public MatchLoadingBinding(View root, DataBindingComponent bindingComponent) {

        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private MatchLoadingBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {

        super(bindingComponent, root, (LoadingView) bindings[1]);
        UpMarqueeView marqueeView = (UpMarqueeView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since nothing is bound from data.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int id, Object changeObject) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
