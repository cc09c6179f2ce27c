/*
 * Binds a frame layout holding a state-animated image and a view pager, both passed to
 * StateAnimatorPagerBase. Its one binding step runs on a full invalidation: invalidateAll sets bit
 * 1, and executeBindings then calls setStateListAnimatorCompat with null on the image. Nothing
 * else in this class sets that bit, so the call happens on the first pass and after each later
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorImageView;


public final class StateAnimatorPagerBinding extends StateAnimatorPagerBase {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 2);
    }

    public StateAnimatorPagerBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private StateAnimatorPagerBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1, the image, isn't in sViewsWithIds; it is filled from the layout's binding tag,
        // so its tag is cleared next.
        super(bindingComponent, view, (StateAnimatorImageView)bindings[1], (ViewPager)bindings[2]);
        mDirtyFlags = -1L;
        this.stateImage.setTag(null);
        ((FrameLayout)bindings[0]).setTag(null);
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            this.stateImage.setStateListAnimatorCompat(null);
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
